// Stand-in for the shrunk support library's fragment manager (a.b.f.a.p), handing on to the
// framework's FragmentManager (its back stack is popped by the activity's back press).
package a.b.f.a;

import android.app.FragmentManager;

@SuppressWarnings("deprecation")
public class p {
    private final FragmentManager manager;

    public p(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public C a() {
        return new c_2(manager.beginTransaction());
    }

    /** The fragment added under this tag, or null. */
    public j a(String tag) {
        return (j) manager.findFragmentByTag(tag);
    }
}

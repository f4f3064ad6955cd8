// Stand-in for the support library's fragment manager (a.b.f.a.FragmentManager), handing on to
// the framework's FragmentManager (its back stack is popped by the activity's back press).
package a.b.f.a;

@SuppressWarnings("deprecation")
public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public FragmentTransaction a() {
        return new BackStackRecord(manager.beginTransaction());
    }

    /** The fragment added under this tag, or null. */
    public Fragment a(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }
}

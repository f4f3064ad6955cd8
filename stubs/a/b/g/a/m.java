// Stand-in for the shrunk support library's compat activity (a.b.g.a.m): a framework activity whose
// fragment manager d() hosts the shrunk fragments; back pops its back stack before leaving.
package a.b.g.a;

import android.app.Activity;

import a.b.f.a.p;

@SuppressWarnings("deprecation")
public class m extends Activity {
    public p d() {
        return new p(getFragmentManager());
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().isStateSaved() || !getFragmentManager().popBackStackImmediate()) super.onBackPressed();
    }
}

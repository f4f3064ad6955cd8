// Stand-in for the support library's compat activity (android.support.v7.app.AppCompatActivity): a framework
// activity whose fragment manager getSupportFragmentManager() hosts the support fragments; back
// pops its back stack before leaving.
package android.support.v7.app;

import android.app.Activity;

import a.b.f.a.FragmentManager;

@SuppressWarnings("deprecation")
public class AppCompatActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().isStateSaved() || !getFragmentManager().popBackStackImmediate()) super.onBackPressed();
    }
}

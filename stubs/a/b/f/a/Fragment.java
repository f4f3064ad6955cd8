// Stand-in for the support library's fragment (a.b.f.a.Fragment; some members keep their shrunk
// names). It is a framework fragment (android.app.Fragment): the screens override its lifecycle
// callbacks, and it keeps its manager, host and added flag current at each step.
package a.b.f.a;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

import android.support.v7.app.AppCompatActivity;

@SuppressWarnings("deprecation")
public class Fragment extends android.app.Fragment {
    /** The fragment manager, the host and the added flag, kept current at each lifecycle step. */
    public FragmentManager t;
    public Object u;
    public boolean m;

    private void sync() {
        t = getFragmentManager() == null ? null : new FragmentManager(getFragmentManager());
        u = getHost();
        m = isAdded();
    }

    /** The hosting activity. */
    public AppCompatActivity e() {
        return (AppCompatActivity) getActivity();
    }

    public Resources p() {
        return getResources();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        sync();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sync();
    }

    @Override
    public void onStart() {
        super.onStart();
        sync();
    }

    @Override
    public void onResume() {
        super.onResume();
        sync();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sync();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        u = null;
        m = false;
    }
}

// Stand-in for the support library's fragment (a.b.f.a.Fragment; its members keep their shrunk
// names). It is a framework fragment (android.app.Fragment) whose lifecycle calls the shrunk
// callbacks the screens override.
package a.b.f.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v7.app.AppCompatActivity;

@SuppressWarnings("deprecation")
public class Fragment extends android.app.Fragment {
    /** Arguments (set through g). */
    public Bundle i;
    /** Set by the default attach callback. */
    public boolean I;
    /** Retain this fragment across configuration changes when set by the end of b(Bundle). */
    public boolean E;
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

    public Context i() {
        return getContext();
    }

    public Resources p() {
        return getResources();
    }

    public void g(Bundle args) {
        setArguments(args);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        i = args;
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    // Callbacks the screens override, run by the framework callbacks below: a(Activity) onAttach,
    // b onCreate, a(inflater, ...) onCreateView, a(view, ...) onViewCreated, a(int, int, Intent)
    // onActivityResult, C onStart, A onResume, z onDestroyView, v onDestroy.
    public void a(Activity activity) { I = true; }
    public void b(Bundle savedInstanceState) { }
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void a(View view, Bundle savedInstanceState) { }
    public void a(int requestCode, int resultCode, Intent data) { }
    public void C() { }
    public void A() { }
    public void z() { }
    public void v() { }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        sync();
        a(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sync();
        b(savedInstanceState);
        if (E) setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        sync();
        C();
    }

    @Override
    public void onResume() {
        super.onResume();
        sync();
        A();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        z();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sync();
        v();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        u = null;
        m = false;
    }
}

// Stand-in for the support library's back-stack record (a.b.f.a.BackStackRecord): records the ops
// into a framework FragmentTransaction; i asks for a back-stack entry named k (allowed while j is
// set).
package a.b.f.a;

@SuppressWarnings("deprecation")
public class BackStackRecord extends FragmentTransaction {
    private final android.app.FragmentTransaction transaction;
    public boolean i;
    public boolean j = true;
    public String k;

    public BackStackRecord(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Op 1 adds the fragment, op 2 replaces what the container holds (container 0: no view). */
    public void a(int containerId, Fragment fragment, String tag, int op) {
        if (op == 1) transaction.add(containerId, fragment, tag);
        else if (op == 2) transaction.replace(containerId, fragment, tag);
        else throw new IllegalArgumentException("Unknown op " + op);
    }

    @Override
    public FragmentTransaction a(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    @Override
    public int a() {
        if (i) transaction.addToBackStack(k);
        return transaction.commit();
    }

    @Override
    public int b() {
        if (i) transaction.addToBackStack(k);
        return transaction.commitAllowingStateLoss();
    }
}

// Stand-in for the support library's fragment transaction (a.b.f.a.FragmentTransaction).
package a.b.f.a;

public abstract class FragmentTransaction {
    /** Commits. */
    public abstract int a();

    /** Commits even after the host's state was saved. */
    public abstract int b();

    /** Removes the fragment. */
    public abstract FragmentTransaction a(Fragment fragment);
}

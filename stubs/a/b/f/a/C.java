// Stand-in for the shrunk support library's fragment transaction (a.b.f.a.C).
package a.b.f.a;

public abstract class C {
    /** Commits. */
    public abstract int a();

    /** Commits even after the host's state was saved. */
    public abstract int b();

    /** Removes the fragment. */
    public abstract C a(j fragment);
}

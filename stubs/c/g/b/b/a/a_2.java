// Stand-in for the mobile-ads SDK's interstitial listener (shrunk name c.g.b.b.a.a_2).
package c.g.b.b.a;

public abstract class a_2 {
    /** The ad was closed. */
    public abstract void a();

    /** The ad failed to load, with the SDK's error code (g_2.NO_FILL here). */
    public abstract void a(int errorCode);

    /** An ad was loaded. */
    public abstract void d();
}

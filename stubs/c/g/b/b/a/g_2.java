// Stand-in for the mobile-ads SDK's interstitial ad (shrunk name c.g.b.b.a.g_2). It never loads an
// ad: isLoaded() stays false, show() does nothing and load() ends with the listener's failure.
package c.g.b.b.a;

import android.content.Context;

public class g_2 {
    /** Error code handed to a_2.a(int) when a load ends without an ad. */
    public static final int NO_FILL = 3;

    /** The ad's settings; a.a() answers the ad unit id. */
    public final Settings a;
    public a_2 listener;

    public g_2(Context context, String adUnitId) {
        this.a = new Settings(adUnitId);
    }

    /** Sets the listener told about this ad's events. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad when one is loaded, which never happens here. */
    public void show() {
    }

    /** No ad is requested from anywhere: the load ends at once as "no fill". */
    public void load() {
        if (listener != null) {
            listener.a(NO_FILL);
        }
    }

    public static class Settings {
        public final String adUnitId;

        Settings(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public String a() {
            return adUnitId;
        }
    }
}

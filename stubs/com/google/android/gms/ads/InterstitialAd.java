// Stand-in for the mobile-ads SDK's interstitial ad (com.google.android.gms.ads.InterstitialAd). It never loads an
// ad: isLoaded() stays false, show() does nothing and load() ends with the listener's failure.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** Error code handed to AdListener.onAdFailedToLoad when a load ends without an ad. */
    public static final int NO_FILL = 3;

    public final String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The ad unit id this ad was made for. */
    public String getAdUnitId() {
        return adUnitId;
    }

    /** Sets the listener told about this ad's events. */
    public void setAdListener(AdListener listener) {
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
            listener.onAdFailedToLoad(NO_FILL);
        }
    }
}

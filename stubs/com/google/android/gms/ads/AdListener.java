// Stand-in for the mobile-ads SDK's interstitial listener (com.google.android.gms.ads.AdListener).
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad was closed. */
    public abstract void onAdClosed();

    /** The ad failed to load, with the SDK's error code (InterstitialAd.NO_FILL here). */
    public abstract void onAdFailedToLoad(int errorCode);

    /** An ad was loaded. */
    public abstract void onAdLoaded();
}

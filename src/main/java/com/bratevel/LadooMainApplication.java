package com.bratevel;

import android.app.Application;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The application. It keeps the app-wide interstitial that screens show before some steps; the
 * screens reach it through adController once the application is created.
 */
public class LadooMainApplication extends Application {

    /** No ad unit is configured. */
    public static final String AD_UNIT_ID = "";

    public static LadooMainApplication adController;

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        interstitialAd = new InterstitialAd(this, AD_UNIT_ID);
        adController = this;
    }

    /** Requests an interstitial unless one is already loaded. */
    public void loadAd() {
        if (!isAdReady()) {
            interstitialAd.load();
        }
    }

    public boolean isAdReady() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /** Shows the interstitial when one is loaded and tells whether it did. */
    public boolean showInterstitial() {
        if (!isAdReady()) {
            return false;
        }
        interstitialAd.show();
        return true;
    }
}

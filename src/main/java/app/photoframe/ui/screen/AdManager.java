/*
 * Creates and loads a banner, a native ad and two interstitials for the activity given to the
 * constructor. Each ad is kept in a static field, so the latest instance is shared across every
 * AdManager, and BannerReloadRunnable reads adView directly. Each load method replaces the
 * previous instance in its field, and the getters return whatever that field holds when called.
 */
package app.photoframe.ui.screen;

import android.app.Activity;

import ads.view.NativeAd;
import ads.view.AdSize;
import ads.view.BannerView;
import ads.view.InterstitialAd;

public class AdManager {
  /**
   * Static, so that BannerReloadRunnable can reach it without holding an AdManager reference.
   */
  public static BannerView adView;
  public static InterstitialAd secondInterstitial;

  public static NativeAd nativeAd;
  public static InterstitialAd interstitialAd;
  public Activity activity;

  public AdManager(Activity activity) {
    this.activity = activity;
  }

  public void loadInterstitial() {
    interstitialAd = new InterstitialAd(activity, "");
    interstitialAd.loadAd();

  }

  public void loadSecondInterstitial() {
    secondInterstitial = new InterstitialAd(activity, "");
    secondInterstitial.loadAd();
  }


  public void loadAdView() {
    adView = new BannerView(activity, "", AdSize.BANNER_HEIGHT_50);
    adView.loadAd();
    // The listener is attached only after loadAd() has been called. DelayedAdListener reloads this
    // banner seven seconds after it closes.
    adView.setAdListener(new DelayedAdListener(this));

  }

  public void loadNativeAd() {
    nativeAd = new NativeAd(activity, "");
    nativeAd.loadAd();
    nativeAd.setAdListener(new AdListenerStub(this));

  }


  public InterstitialAd getInterstitial() {
    return interstitialAd;
  }

  public InterstitialAd getSecondInterstitial() {
    return secondInterstitial;
  }

  public BannerView getAdView(){
    return adView;
  }

  public NativeAd getNativeAd() {
    return nativeAd;
  }
}

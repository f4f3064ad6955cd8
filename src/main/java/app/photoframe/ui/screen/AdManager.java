package app.photoframe.ui.screen;

import android.app.Activity;

import ads.view.L;
import ads.view.m;
import ads.view.p;
import ads.view.v;

/**
 * The ad fields are static, so each load call replaces the instance shared by every AdManager.
 */
public class AdManager {
  public static p adView;
  public static v bannerAd;

  public static L nativeAd;
  public static v interstitialAd;
  public Activity activity;

  public AdManager(Activity activity) {
    this.activity = activity;
  }

  public void loadInterstitial() {
    interstitialAd = new v(activity, "");
    interstitialAd.a();

  }

  public void loadBanner() {
    bannerAd = new v(activity, "");
    bannerAd.a();
  }


  public void loadAdView() {
    adView = new p(activity, "", m.b);
    adView.a();
    adView.setAdListener(new DelayedAdListener(this));

  }

  public void loadNativeAd() {
    nativeAd = new L(activity, "");
    nativeAd.a();
    nativeAd.a(new AdListenerStub(this));

  }


  /**
   * These getters return null until the matching load method has run.
   */
  public v getInterstitial() {
    return interstitialAd;
  }

  public v getBanner() {
    return bannerAd;
  }

  public p getAdView(){
    return adView;
  }

  public L getNativeAd() {
    return nativeAd;
  }
}

/*
 * Receives native ad events for AdManager.loadNativeAd. Every callback, and the extra d method,
 * has an empty body, so an event changes no state.
 */
package app.photoframe.ui.screen;

import ads.view.NativeAdListener;
import ads.view.Ad;
import ads.view.AdError;

public class AdListenerStub implements NativeAdListener {

  public AdListenerStub(AdManager adManager) {

  }

  @Override
  public void onAdLoaded(Ad ad) {

  }

  @Override
  public void onAdError(Ad ad, AdError adError) {

  }

  @Override
  public void onAdClicked(Ad ad) {

  }

  @Override
  public void onAdClosed(Ad ad) {

  }

  public void d(Ad ad) {

  }
}

/*
 * Interstitial listener for the menu screen. When the ad completes it opens the albums screen and
 * starts loading that same ad again for a later show. Every other event is ignored.
 */
package app.photoframe.ui.screen;

import ads.view.Ad;
import ads.view.AdError;
import ads.view.InterstitialEventListener;

import com.bratevel.LadooSplash_MenuActivity;

public class MenuAdCloseListener implements InterstitialEventListener {

  public final LadooSplash_MenuActivity activity;

  public MenuAdCloseListener(LadooSplash_MenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdCompleted(Ad ad) {
    // Opens the albums screen, then calls loadAd() on the same ad instance this callback received.
    LadooSplash_MenuActivity.launchAlbums(activity);
    ad.loadAd();
  }

  @Override
  public void onAdLoaded(Ad ad) {
  }

  @Override
  public void onAdError(Ad ad, AdError ade) {
  }

  @Override
  public void onAdClicked(Ad ad) {
  }

  @Override
  public void onAdClosed(Ad ad) {
  }

  @Override
  public void onAdDismissed(Ad ad) {
  }
}

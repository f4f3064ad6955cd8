package app.photoframe.ui.screen;

import ads.view.Ad;
import ads.view.AdError;
import ads.view.InterstitialEventListener;

import com.bratevel.LadooSplash_MenuActivity;

public class MenuAdListener implements InterstitialEventListener {
  public final LadooSplash_MenuActivity activity;

  public MenuAdListener(LadooSplash_MenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdCompleted(Ad ad) {
    // Opens image selection first, then calls loadAd() on the activity's albumsInterstitial, the ad
    // this listener is set on.
    LadooSplash_MenuActivity.launchImageSelection(activity);
    activity.albumsInterstitial.loadAd();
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

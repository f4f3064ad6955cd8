/*
 * Banner listener attached by AdManager.loadAdView. Closing the banner posts a
 * BannerReloadRunnable that reloads AdManager.adView after seven seconds, and other events are
 * ignored.
 */
package app.photoframe.ui.screen;

import android.os.Handler;

import ads.view.Ad;
import ads.view.AdError;
import ads.view.AdEventListener;

public class DelayedAdListener implements AdEventListener {

  public DelayedAdListener(AdManager adManager) {
  }

  // Reloads the banner seven seconds after this callback fires
  @Override
  public void onAdClosed(Ad ad) {
    // new Handler() binds to the calling thread's looper, so the reload runs on that thread.
    new Handler().postDelayed(new BannerReloadRunnable(this), 7000L);
  }

  @Override
  public void onAdLoaded(Ad ad) {
  }

  @Override
  public void onAdError(Ad ad, AdError errorCode) {
  }

  @Override
  public void onAdClicked(Ad ad) {
  }
}

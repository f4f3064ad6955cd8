/*
 * When run, reloads the shared banner in AdManager.adView. DelayedAdListener posts it after a
 * banner is closed.
 */
package app.photoframe.ui.screen;

public class BannerReloadRunnable implements Runnable {

  public BannerReloadRunnable(DelayedAdListener delayedAdListener) {
  }

  @Override
  public void run() {
    AdManager.adView.loadAd();
  }
}

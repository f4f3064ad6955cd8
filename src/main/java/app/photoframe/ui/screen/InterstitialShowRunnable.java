package app.photoframe.ui.screen;

public class InterstitialShowRunnable implements Runnable {

  public InterstitialShowRunnable(DelayedAdListener delayedAdListener) {
  }

  @Override
  public void run() {
    // Reads the static field when it runs, so it uses whichever view loadAdView stored last.
    AdManager.adView.loadAd();
  }
}

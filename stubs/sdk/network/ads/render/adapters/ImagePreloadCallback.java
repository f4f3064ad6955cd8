// Stand-in for the ad SDK's image preload callback (sdk.network.ads.render.adapters.ImagePreloadCallback).
package sdk.network.ads.render.adapters;

import ads.render.AdEventHandler;
import ads.view.AdError;
import sdk.network.ads.render.media.PreloadCallback;

/** Fails the interstitial when its media could not be preloaded. */
public class ImagePreloadCallback implements PreloadCallback {
  private final DefaultInterstitialAdapter interstitial;

  public ImagePreloadCallback(DefaultInterstitialAdapter interstitial) {
    this.interstitial = interstitial;
  }

  @Override
  public void onError() {
    ((AdEventHandler) interstitial.listener).onError(interstitial, AdError.NO_FILL);
  }
}

// Stand-in for the ad SDK's native video listener (sdk.network.ads.render.adapters.NativeVideoListener).
package sdk.network.ads.render.adapters;

import ads.render.AdEventHandler;
import ads.view.AdError;

/** Passes a native video's failure to the interstitial's load callback. */
public class NativeVideoListener {
  private final DefaultInterstitialAdapter interstitial;

  public NativeVideoListener(DefaultInterstitialAdapter interstitial, NativeVideoAd videoAd) {
    this.interstitial = interstitial;
  }

  public void onError() {
    ((AdEventHandler) interstitial.listener).onError(interstitial, AdError.NO_FILL);
  }
}

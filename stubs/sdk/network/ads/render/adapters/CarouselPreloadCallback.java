// Stand-in for the ad SDK's carousel preload callback (sdk.network.ads.render.adapters.CarouselPreloadCallback).
package sdk.network.ads.render.adapters;

import java.util.EnumSet;

import ads.view.AdAssetType;

public class CarouselPreloadCallback extends ImagePreloadCallback {
  public CarouselPreloadCallback(DefaultInterstitialAdapter interstitial, EnumSet<AdAssetType> assets) {
    super(interstitial);
  }
}

// Stand-in for the ad SDK's video preload callback (sdk.network.ads.render.adapters.VideoPreloadCallback).
package sdk.network.ads.render.adapters;

import java.util.EnumSet;

import ads.view.AdAssetType;

public class VideoPreloadCallback extends ImagePreloadCallback {
  public VideoPreloadCallback(DefaultInterstitialAdapter interstitial, EnumSet<AdAssetType> assets) {
    super(interstitial);
  }
}

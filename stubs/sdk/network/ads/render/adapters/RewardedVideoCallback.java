// Stand-in for the ad SDK's rewarded video preload callback (sdk.network.ads.render.adapters.RewardedVideoCallback).
package sdk.network.ads.render.adapters;

import ads.render.RewardedLoadCallback;
import ads.view.AdError;
import sdk.network.ads.render.media.MediaPreloader;
import sdk.network.ads.render.media.PreloadCallback;

/** Fails the rewarded video when its media could not be preloaded. */
public class RewardedVideoCallback implements PreloadCallback {
  private final RewardedVideoAdapter adapter;

  public RewardedVideoCallback(RewardedVideoAdapter adapter, boolean orientationLocked,
      MediaPreloader preloader) {
    this.adapter = adapter;
  }

  @Override
  public void onError() {
    ((RewardedLoadCallback) adapter.listener).onError(adapter, AdError.NO_FILL);
  }
}

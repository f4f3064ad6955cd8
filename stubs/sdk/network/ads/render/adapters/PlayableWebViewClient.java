// Stand-in for the ad SDK's playable page client (sdk.network.ads.render.adapters.PlayableWebViewClient).
package sdk.network.ads.render.adapters;

import android.webkit.WebViewClient;

/** Watches the page of a playable rewarded ad while it precaches. */
public class PlayableWebViewClient extends WebViewClient {
  public final RewardedVideoAdapter adapter;
  public final boolean orientationLocked;

  public PlayableWebViewClient(RewardedVideoAdapter adapter, boolean orientationLocked) {
    this.adapter = adapter;
    this.orientationLocked = orientationLocked;
  }
}

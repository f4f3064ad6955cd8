// Stand-in for the ad SDK's banner web view listener (sdk.network.ads.render.adapters.BannerWebViewListener).
package sdk.network.ads.render.adapters;

import sdk.network.ads.render.views.web.AdWebView;

public class BannerWebViewListener implements AdWebView.Listener {
  public final BannerAdLoader loader;
  public final WebAdData data;

  public BannerWebViewListener(BannerAdLoader loader, WebAdData data) {
    this.loader = loader;
    this.data = data;
  }
}

// Stand-in for the ad SDK's banner adapter timeout (ads.render.BannerTimeoutTask).
package ads.render;

import sdk.network.ads.render.adapters.BannerAdAdapter;

public class BannerTimeoutTask extends AdTimeoutTask {
  public BannerTimeoutTask(AdController controller, BannerAdAdapter adapter) {
    super(controller, adapter);
  }
}

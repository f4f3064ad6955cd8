// Stand-in for the ad SDK's native interstitial data (sdk.network.ads.render.adapters.model.AdDataBundle).
package sdk.network.ads.render.adapters.model;

import java.io.Serializable;
import java.util.List;

public class AdDataBundle implements Serializable {
  public final AdInfo adInfo;
  public final AdLayoutConfig layoutConfig;
  private final List<CarouselItem> items;
  public final String ct;
  public final String requestId;
  public final int viewabilityCheckInitialDelay;
  public final int viewabilityCheckInterval;
  public int adFlags;

  public AdDataBundle(AdInfo adInfo, AdLayoutConfig layoutConfig, List<CarouselItem> items,
      String ct, String requestId, int viewabilityCheckInitialDelay, int viewabilityCheckInterval) {
    this.adInfo = adInfo;
    this.layoutConfig = layoutConfig;
    this.items = items;
    this.ct = ct;
    this.requestId = requestId;
    this.viewabilityCheckInitialDelay = viewabilityCheckInitialDelay;
    this.viewabilityCheckInterval = viewabilityCheckInterval;
  }

  public List<CarouselItem> getItems() {
    return items;
  }
}

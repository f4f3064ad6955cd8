// Stand-in for the ad SDK's native adapter timeout (ads.render.NativeTimeoutTask).
package ads.render;

import sdk.network.ads.render.adapters.NativeAd;
import sdk.network.ads.render.pool.AdPoolEntry;

public class NativeTimeoutTask extends AdTimeoutTask {
  public NativeTimeoutTask(AdController controller, NativeAd adapter, long requestTime,
      AdPoolEntry entry) {
    super(controller, adapter);
  }
}

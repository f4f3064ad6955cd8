// Stand-in for the ad SDK's native load callback (ads.render.NativeLoadCallback).
package ads.render;

import sdk.network.ads.render.pool.AdPoolEntry;

public class NativeLoadCallback extends AdEventHandler {
  public NativeLoadCallback(AdController controller, NativeTimeoutTask timeoutTask,
      long requestTime, AdPoolEntry entry) {
    super(controller, timeoutTask);
  }
}

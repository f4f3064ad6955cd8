// Stand-in for the ad SDK's adapter load callback (ads.render.AdEventHandler).
package ads.render;

import ads.view.AdError;
import sdk.network.ads.render.adapters.AdAdapter;

/**
 * Told how the current adapter's load ended: a failure moves on to the pool's next adapter (an
 * exhausted pool ends in NO_FILL), a load hands the adapter to the controller's ad. A callback
 * from an adapter that is no longer current is ignored.
 */
public class AdEventHandler {
  public final AdController controller;
  public final AdTimeoutTask timeoutTask;

  public AdEventHandler(AdController controller, AdTimeoutTask timeoutTask) {
    this.controller = controller;
    this.timeoutTask = timeoutTask;
  }

  private boolean finish(AdAdapter adapter) {
    if (adapter != AdController.getCurrentAdapter(controller)) {
      return false;
    }
    if (timeoutTask != null) {
      controller.threadHandler.removeCallbacks(timeoutTask);
    }
    return true;
  }

  public void onError(AdAdapter adapter, AdError error) {
    if (finish(adapter)) {
      controller.destroyAdapter(adapter);
      AdController.loadNextAdapter(controller);
    }
  }

  public void onLoaded(AdAdapter adapter) {
    if (finish(adapter)) {
      AdController.setLoadedAdapter(controller, adapter);
      controller.adListener.show(adapter);
    }
  }
}

// Stand-in for the ad SDK's adapter timeout (ads.render.AdTimeoutTask).
package ads.render;

import sdk.network.ads.render.adapters.AdAdapter;

/** Fires when an adapter took too long: while it is still current it is dropped for the next one. */
public class AdTimeoutTask implements Runnable {
  private final AdController controller;
  private final AdAdapter adapter;

  public AdTimeoutTask(AdController controller, AdAdapter adapter) {
    this.controller = controller;
    this.adapter = adapter;
  }

  @Override
  public void run() {
    if (adapter != AdController.getCurrentAdapter(controller)) {
      return;
    }
    controller.destroyAdapter(adapter);
    AdController.loadNextAdapter(controller);
  }
}

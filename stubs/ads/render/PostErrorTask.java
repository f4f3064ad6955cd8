// Stand-in for the ad SDK's error delivery task (ads.render.PostErrorTask).
package ads.render;

import sdk.network.ads.render.request.AdErrorResult;

/** Hands a failed request to the controller's ad, then re-arms the interstitial reload timer. */
public class PostErrorTask implements Runnable {
  private final AdController controller;
  private final AdErrorResult error;

  public PostErrorTask(AdController controller, AdErrorResult error) {
    this.controller = controller;
    this.error = error;
  }

  @Override
  public void run() {
    controller.adListener.onError(error);
    AdController.scheduleReload(controller);
  }
}

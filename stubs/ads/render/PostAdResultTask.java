// Stand-in for the ad SDK's result delivery task (ads.render.PostAdResultTask).
package ads.render;

import sdk.network.ads.render.loader.AdLoadResult;

/** Takes a server answer's adapter pool and starts walking it. */
public class PostAdResultTask implements Runnable {
  private final AdController controller;
  private final AdLoadResult result;

  public PostAdResultTask(AdController controller, AdLoadResult result) {
    this.controller = controller;
    this.result = result;
  }

  @Override
  public void run() {
    AdController.setAdsPool(controller, result.pool);
    AdController.loadNextAdapter(controller);
  }
}

// Stand-in for the ad SDK's next-adapter task (ads.render.NotifyLoadedTask).
package ads.render;

/** Runs after an adapter was missing or dropped: the controller moves to the pool's next one. */
public class NotifyLoadedTask implements Runnable {
  private final AdController controller;

  public NotifyLoadedTask(AdController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    AdController.loadNextAdapter(controller);
  }
}

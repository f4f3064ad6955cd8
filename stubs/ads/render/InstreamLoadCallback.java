// Stand-in for the ad SDK's instream load callback (ads.render.InstreamLoadCallback).
package ads.render;

/** No timeout is posted for instream ads, so there is none to cancel. */
public class InstreamLoadCallback extends AdEventHandler {
  public InstreamLoadCallback(AdController controller) {
    super(controller, null);
  }
}

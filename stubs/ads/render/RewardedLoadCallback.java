// Stand-in for the ad SDK's rewarded load callback (ads.render.RewardedLoadCallback).
package ads.render;

/** No timeout is posted for rewarded ads, so there is none to cancel. */
public class RewardedLoadCallback extends AdEventHandler {
  public RewardedLoadCallback(AdController controller) {
    super(controller, null);
  }
}

// Stand-in for the ad SDK's viewability checker (sdk.network.ads.render.viewability.ViewabilityChecker).
package sdk.network.ads.render.viewability;

/** How much of an ad view must be visible (percent), and for how long (ms), to count as viewed. */
public class ViewabilityChecker {
  public int threshold;
  public int duration;
}

// Stand-in for the ad SDK's rewarded adapter (sdk.network.ads.render.adapters.RewardedAdAdapter).
package sdk.network.ads.render.adapters;

public abstract class RewardedAdAdapter extends AdAdapter {
  /** The requested screen orientation, -1 for none. */
  public int orientation = -1;
}

// Stand-in for the ad SDK's rewarded video adapter state (sdk.network.ads.render.adapters.RewardedVideoAdapter).
package sdk.network.ads.render.adapters;

import android.content.Context;

import sdk.network.ads.RewardServerData;
import sdk.network.ads.render.adapters.model.RewardedVideoConfig;

/** The state the controller gives a rewarded video adapter while it loads and shows. */
public abstract class RewardedVideoAdapter extends RewardedAdAdapter {
  public static final String TAG = "RewardedVideoAdapter";

  public final String uniqueId = java.util.UUID.randomUUID().toString();
  public Context context;
  /** The controller's load callback (ads.render.RewardedLoadCallback). */
  public Object listener;
  public boolean ready;
  public String placementId;
  public String appId;
  public long requestTime;
  public RewardedVideoConfig config;
  public RewardServerData rewardData;
  public RewardedVideoReceiver receiver;
}

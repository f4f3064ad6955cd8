// Stand-in for the ad SDK's rewarded video receiver (sdk.network.ads.render.adapters.RewardedVideoReceiver).
package sdk.network.ads.render.adapters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import ads.render.RewardedLoadCallback;

/** Listens for the events of one shown rewarded video. The stand-in shows none, so none arrive. */
public class RewardedVideoReceiver extends BroadcastReceiver {
  private final String uniqueId;
  public final RewardedVideoAdapter adapter;
  public final RewardedLoadCallback callback;

  public RewardedVideoReceiver(String uniqueId, RewardedVideoAdapter adapter,
      RewardedLoadCallback callback) {
    this.uniqueId = uniqueId;
    this.adapter = adapter;
    this.callback = callback;
  }

  public IntentFilter getIntentFilter() {
    return new IntentFilter("rewarded.event:" + uniqueId);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
  }
}

// Stand-in for the ad SDK's interstitial event receiver (sdk.network.ads.render.adapters.InterstitialEventReceiver).
package sdk.network.ads.render.adapters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import shared.base.support.content.LocalBroadcastRegistry;

/** Listens for the events of one shown interstitial. The stand-in shows none, so none arrive. */
public class InterstitialEventReceiver extends BroadcastReceiver {
  private final Context context;
  private final String uniqueId;
  public final DefaultInterstitialAdapter adapter;
  public final Object listener;

  public InterstitialEventReceiver(Context context, String uniqueId,
      DefaultInterstitialAdapter adapter, Object listener) {
    this.context = context;
    this.uniqueId = uniqueId;
    this.adapter = adapter;
    this.listener = listener;
  }

  public void register() {
    LocalBroadcastRegistry.getInstance(context)
        .register(this, new IntentFilter("interstitial.event:" + uniqueId));
  }

  @Override
  public void onReceive(Context context, Intent intent) {
  }
}

// Stand-in for the ad SDK's native adapter (sdk.network.ads.render.adapters.NativeAd).
package sdk.network.ads.render.adapters;

import android.content.Context;

import java.util.Map;

import ads.render.AdEventHandler;
import sdk.network.ads.NativeAdOptions;
import sdk.network.ads.render.tracking.AdTracker;

public abstract class NativeAd extends AdAdapter {
  public abstract boolean isReady();

  public abstract void load(Context context, AdEventHandler callback, AdTracker tracker,
      Map<String, Object> params, NativeAdOptions options);
}

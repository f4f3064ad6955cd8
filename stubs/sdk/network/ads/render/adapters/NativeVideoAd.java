// Stand-in for the ad SDK's old native video ad (sdk.network.ads.render.adapters.NativeVideoAd).
package sdk.network.ads.render.adapters;

import android.content.Context;

import java.util.EnumSet;
import java.util.Map;

import ads.view.AdAssetType;
import sdk.network.ads.render.tracking.AdTracker;

/** A video ad inside an interstitial; its video cannot be fetched without network traffic. */
public class NativeVideoAd {
  public void load(Context context, NativeVideoListener listener, Map<String, Object> params,
      AdTracker tracker, EnumSet<AdAssetType> assets) {
    listener.onError();
  }
}

// Stand-in for the ad SDK's instream adapter (sdk.network.ads.render.adapters.InstreamAd).
package sdk.network.ads.render.adapters;

import android.content.Context;

import java.util.EnumSet;
import java.util.Map;

import ads.render.AdEventHandler;
import ads.view.AdAssetType;
import sdk.network.ads.render.tracking.AdTracker;

public abstract class InstreamAd extends AdAdapter {
  public abstract void start();

  public abstract void load(Context context, AdEventHandler callback, Map<String, Object> params,
      AdTracker tracker, EnumSet<AdAssetType> assets);
}

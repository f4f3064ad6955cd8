// Stand-in for the ad SDK's adapter base (sdk.network.ads.render.adapters.AdAdapter).
package sdk.network.ads.render.adapters;

import sdk.network.ads.render.request.AdType;

/** An ad network adapter. The stand-in registers none, so no adapter is ever made. */
public abstract class AdAdapter {
  public abstract AdType getAdType();

  public abstract void onDestroy();
}

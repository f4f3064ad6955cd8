// Stand-in for the ad SDK's adapter registration (sdk.network.ads.render.adapters.AdAdapterEntry).
package sdk.network.ads.render.adapters;

import sdk.network.ads.render.request.AdType;

/** A registered adapter class and the ad type it serves. */
public class AdAdapterEntry {
  public final Class<? extends AdAdapter> adapterClass;
  public final AdType adType;

  public AdAdapterEntry(Class<? extends AdAdapter> adapterClass, AdType adType) {
    this.adapterClass = adapterClass;
    this.adType = adType;
  }
}

// Stand-in for the ad SDK's adapter registry (sdk.network.ads.render.adapters.AdAdapterRegistry).
package sdk.network.ads.render.adapters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.network.ads.render.request.AdType;

/** The ad networks the SDK can load from. The stand-in registers none. */
public class AdAdapterRegistry {
  public static final List<AdAdapterEntry> entries = new ArrayList<>();
  public static final Map<AdType, String> cachedTypes = new HashMap<>();

  /** The adapter for a network name; with no network registered there is none. */
  public static AdAdapter find(String adapterName, String locale) {
    return null;
  }
}

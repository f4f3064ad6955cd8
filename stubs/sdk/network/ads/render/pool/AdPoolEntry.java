// Stand-in for the ad SDK's pool entry (sdk.network.ads.render.pool.AdPoolEntry).
package sdk.network.ads.render.pool;

import org.json.JSONObject;

/** One adapter of a pool and the ad data for it. */
public class AdPoolEntry {
  public String adapterName;
  public JSONObject data;
}

// Stand-in for the ad SDK's placement definition (sdk.network.ads.render.pool.AdDefinition).
package sdk.network.ads.render.pool;

/** Settings a server answer gives a placement: timeouts (load in ms, reload in s), flags, viewability. */
public class AdDefinition {
  public String adId;
  public String locale;
  public int adFlags;
  public int timeoutSeconds;
  public long timeout;
  public long requestTime;
  public int webViewMode;
  public int viewabilityThreshold;
  public int viewabilityDuration;
}

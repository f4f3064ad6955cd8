// Stand-in for the ad SDK's request cache (sdk.network.ads.render.loader.RequestCache).
package sdk.network.ads.render.loader;

import java.util.HashMap;
import java.util.Map;

/** Per-request-key load times, throttle timeouts and cached responses. Nothing loads, so they stay empty. */
public class RequestCache {
  public static final Map<String, Long> lastLoadTimes = new HashMap<>();
  public static final Map<String, Long> timeouts = new HashMap<>();
  public static final Map<String, String> cachedResponses = new HashMap<>();

  public static String keyOf(RequestEnvironment environment) {
    return environment.placementId + ":" + environment.requestType;
  }
}

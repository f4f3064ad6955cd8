// Stand-in for the ad SDK's web ad data (sdk.network.ads.render.adapters.WebAdData).
package sdk.network.ads.render.adapters;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/** The markup of a web ad and the values shown with it. */
public class WebAdData {
  public String markup;
  public String activationCommand;
  public String requestId;
  public String ct;
  public int viewabilityCheckInitialDelay;
  public int viewabilityCheckInterval;
  public int skipAfterSeconds;
  public final Map<String, String> properties = new HashMap<>();

  public static WebAdData fromJson(JSONObject data) {
    WebAdData ad = new WebAdData();
    ad.markup = data.optString("markup");
    ad.activationCommand = data.optString("activation_command");
    ad.requestId = data.optString("request_id");
    ad.ct = data.optString("ct");
    ad.viewabilityCheckInitialDelay = data.optInt("viewability_check_initial_delay", 0);
    ad.viewabilityCheckInterval = data.optInt("viewability_check_interval", 1000);
    ad.skipAfterSeconds = data.optInt("skip_after_seconds", 0);
    JSONObject properties = data.optJSONObject("properties");
    if (properties != null) {
      for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
        String key = keys.next();
        ad.properties.put(key, properties.optString(key));
      }
    }
    return ad;
  }
}

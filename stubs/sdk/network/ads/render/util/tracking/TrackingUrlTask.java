// Stand-in for the ad SDK's tracking ping (sdk.network.ads.render.util.tracking.TrackingUrlTask).
package sdk.network.ads.render.util.tracking;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Fires a tracking url. The stand-in makes no network traffic: the url is only logged. */
public class TrackingUrlTask {
  public TrackingUrlTask(Context context, Map<String, String> params, Object callback) {
  }

  public void execute(String url) {
    Log.d("TrackingUrlTask", "not sent (no ad network): " + url);
  }
}

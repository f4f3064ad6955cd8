// Stand-in for the ad SDK's tracker factory (sdk.network.ads.render.tracking.AdTrackerFactory).
package sdk.network.ads.render.tracking;

import android.content.Context;

public class AdTrackerFactory {
  public static AdTracker create(Context context) {
    return new AdTracker();
  }
}

// Stand-in for the ad SDK's session logger (sdk.network.ads.render.session.AdLogger).
package sdk.network.ads.render.session;

import android.content.Context;

/** Session logging; the stand-in reports no session anywhere. */
public class AdLogger {
  private static AdLogger instance;

  public static synchronized AdLogger getInstance(Context context) {
    if (instance == null) {
      instance = new AdLogger();
    }
    return instance;
  }

  /** Nothing to start: no session data is kept or sent. */
  public void init() {
  }
}

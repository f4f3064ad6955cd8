// Stand-in for the ad SDK's error logger (sdk.network.ads.render.logging.ErrorLogger).
package sdk.network.ads.render.logging;

import android.util.Log;

/** Logs an error report locally; nothing is sent. */
public class ErrorLogger {
  public static void log(ErrorReport report) {
    Log.e("ErrorLogger", report.message, report.error);
  }
}

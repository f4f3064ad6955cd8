// Stand-in for the ad SDK's connectivity log (sdk.network.ads.render.connectivity.ConnectivityLogger).
package sdk.network.ads.render.connectivity;

import android.content.Context;
import android.util.Log;

import shared.base.support.helpers.util.AdSdkUtils;

public class ConnectivityLogger {
  /** Logs the network a request goes out on. */
  public static void log(Context context) {
    Log.d("ConnectivityLogger", "network: " + AdSdkUtils.networkType(context));
  }
}

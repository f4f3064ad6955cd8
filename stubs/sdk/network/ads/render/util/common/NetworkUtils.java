// Stand-in for the ad SDK's network helpers (sdk.network.ads.render.util.common.NetworkUtils).
package sdk.network.ads.render.util.common;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
  /** True for a connected Wi-Fi network. */
  public static boolean isUnmetered(NetworkInfo info) {
    return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
  }
}

// Stand-in for the ad SDK's network info lookup (sdk.network.ads.render.util.system.NetworkInfoProvider).
package sdk.network.ads.render.util.system;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkInfoProvider {
  /** The active network as ConnectivityManager reports it, or null when there is none. */
  public static NetworkInfo getInfo(Context context) {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    return manager == null ? null : manager.getActiveNetworkInfo();
  }
}

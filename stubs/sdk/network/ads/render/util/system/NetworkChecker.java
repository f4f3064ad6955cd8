// Stand-in for the ad SDK's network check (sdk.network.ads.render.util.system.NetworkChecker).
package sdk.network.ads.render.util.system;

import android.content.Context;
import android.net.NetworkInfo;

public class NetworkChecker {
  /** True while the active network is connected. */
  public static boolean isAvailable(Context context) {
    NetworkInfo info = NetworkInfoProvider.getInfo(context);
    return info != null && info.isConnected();
  }
}

// Stand-in for the ad SDK's helpers (shared.base.support.helpers.util.AdSdkUtils): error reports,
// ad markup and the network type.
package shared.base.support.helpers.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import sdk.network.ads.render.adapters.WebAdData;
import sdk.network.ads.render.tracking.AdTracker;
import sdk.network.ads.render.util.common.NetworkType;
import sdk.network.ads.render.util.errors.ErrorCategory;
import sdk.network.ads.render.util.system.NetworkChecker;
import sdk.network.ads.render.util.system.NetworkInfoProvider;

public class AdSdkUtils {
  /** Logs an SDK error locally; nothing is reported anywhere. */
  public static void reportError(Context context, String source, ErrorCategory category,
      Throwable error) {
    Log.w("AdSdk", source + " " + category, error);
  }

  public static byte[] markupBytes(String markup) {
    return markup == null ? null : markup.getBytes(StandardCharsets.UTF_8);
  }

  /** The active network's kind, NONE when ConnectivityManager reports no connected network. */
  public static NetworkType networkType(Context context) {
    if (!NetworkChecker.isAvailable(context)) {
      return NetworkType.NONE;
    }
    NetworkInfo info = NetworkInfoProvider.getInfo(context);
    return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI : NetworkType.MOBILE;
  }

  /** Web ad markup with nothing to show is blocked. */
  public static boolean isMarkupBlocked(Context context, WebAdData data, AdTracker tracker) {
    return data == null || TextUtils.isEmpty(data.markup);
  }

  /** The base url ad markup is loaded under; the stand-in has no ad server. */
  public static String getBaseUrl() {
    return "about:blank";
  }
}

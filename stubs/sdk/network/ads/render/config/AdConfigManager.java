// Stand-in for the ad SDK's server config (sdk.network.ads.render.config.AdConfigManager).
package sdk.network.ads.render.config;

import android.content.Context;

/** Config values a server would send; none arrive in the stand-in, so each key gives its default. */
public class AdConfigManager {
  private static final AdConfigManager instance = new AdConfigManager();

  public static AdConfigManager getInstance(Context context) {
    return instance;
  }

  public <T> T get(String key, T defaultValue) {
    return defaultValue;
  }
}

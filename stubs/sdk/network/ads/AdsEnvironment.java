// Stand-in for the ad SDK's environment settings (sdk.network.ads.AdsEnvironment).
package sdk.network.ads;

import android.content.Context;

/** Settings of the ad environment; the stand-in runs in the default mode with no test devices. */
public class AdsEnvironment {
  public enum Mode {
    DEFAULT(null);

    public final String value;

    Mode(String value) {
      this.value = value;
    }
  }

  public static Mode mode = Mode.DEFAULT;
  public static boolean debug;
  public static String urlPrefix;

  public static String getUrlPrefix() {
    return urlPrefix;
  }

  /** No device is registered as a test device in the stand-in. */
  public static boolean isTestDevice(Context context) {
    return false;
  }
}

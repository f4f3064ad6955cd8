// Stand-in for the ad SDK's check for devices that get its debug overlays (ads.render.device.DeviceSupport).
package ads.render.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DeviceSupport {
    /** Only debuggable builds get the viewability overlay. */
    public static boolean isSupported(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

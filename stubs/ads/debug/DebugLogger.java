// Stand-in for the ad SDK's debug logger (ads.debug.DebugLogger): writes to the Android log.
package ads.debug;

import android.content.Context;
import android.util.Log;

import ads.render.util.log.LogLevel;
import sdk.network.ads.render.request.AdException;

public class DebugLogger {
    public static void log(Context context, String channel, LogLevel level, AdException error) {
        Log.println(level.priority, "ads." + channel, error.errorType + ": " + error.getMessage());
    }
}

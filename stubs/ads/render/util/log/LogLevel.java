// Stand-in for the ad SDK's log levels (ads.render.util.log.LogLevel).
package ads.render.util.log;

import android.util.Log;

public enum LogLevel {
    WARNING(Log.WARN), ERROR(Log.ERROR);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}

/*
 * Reads and writes single values in one private SharedPreferences file named by PREFS_NAME; since
 * that field is not final, changing it moves every later access to another file. Writes use
 * commit(), which saves synchronously, and its result is ignored.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public static String PREFS_NAME = "fashion_shared_prefs";

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setBoolean(Context context, String key, Boolean value) {
        PrefsHelper.getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static void setString(Context context, String key, String value) {
        PrefsHelper.getPrefs(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean value) {
        return PrefsHelper.getPrefs(context).getBoolean(key, value);
    }
}

// Stand-in for the shrunk support library's activity compat (a.b.f.a.b_2): runtime permission
// requests and the rationale check, handed on to the framework activity.
package a.b.f.a;

import android.app.Activity;

public class b_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}

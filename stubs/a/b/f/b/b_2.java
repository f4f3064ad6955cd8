// Stand-in for the shrunk support library's context compat (a.b.f.b.b_2): the permission check.
package a.b.f.b;

import android.content.Context;

public class b_2 {
    /** 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED). */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}

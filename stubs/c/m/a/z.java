// Stand-in for the shrunk image loader's entry point (c.m.a.z): a(context) gives the loader, whose
// a(File) and a(drawable id) start a request.
package c.m.a;

import android.content.Context;

import java.io.File;

public class z {
    final Context context;

    private z(Context context) {
        this.context = context;
    }

    public static z a(Context context) {
        return new z(context);
    }

    public H a(File file) {
        return new H(context, file, 0);
    }

    public H a(int drawableId) {
        return new H(context, null, drawableId);
    }
}

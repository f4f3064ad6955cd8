// Stand-in for the shrunk image loader's entry point and request manager (c.b.a.k): a(fragment) and
// b(context) give a manager whose a(Uri) / a(String) start a request for that image.
package c.b.a;

import android.content.Context;
import android.net.Uri;

public class k {
    private final Context context;

    private k(Context context) {
        this.context = context;
    }

    public static k a(a.b.f.a.Fragment fragment) {
        return new k(fragment.i());
    }

    public static k b(Context context) {
        return new k(context);
    }

    public c_2<Uri> a(Uri uri) {
        return new c_2<>(context, uri);
    }

    /** A file path, or a file:// or content:// URI string. */
    public c_2<String> a(String source) {
        return new c_2<>(context, source);
    }
}

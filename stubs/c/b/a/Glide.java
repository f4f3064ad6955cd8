// Stand-in for the image loader's entry point (c.b.a.Glide): with(fragment) and with(context) give a
// RequestManager, whose load(Uri) / load(String) start a request for that image.
package c.b.a;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(a.b.f.a.Fragment fragment) {
        return new RequestManager(fragment.i());
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}

// Stand-in for the image loader's entry point (c.m.a.Picasso): with(context) gives the
// loader, whose load(File) and load(drawable id) start a request.
package c.m.a;

import android.content.Context;

import java.io.File;

public class Picasso {
    final Context context;

    private Picasso(Context context) {
        this.context = context;
    }

    public static Picasso with(Context context) {
        return new Picasso(context);
    }

    public RequestCreator load(File file) {
        return new RequestCreator(context, file, 0);
    }

    public RequestCreator load(int drawableId) {
        return new RequestCreator(context, null, drawableId);
    }
}

// Part of the image loader stand-in (c.b.a.RequestManager): load(Uri) / load(String) start a request
// for that image.
package c.b.a;

import android.content.Context;
import android.net.Uri;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Uri> load(Uri uri) {
        return new RequestBuilder<>(context, uri);
    }

    /** A file path, or a file:// or content:// URI string. */
    public RequestBuilder<String> load(String source) {
        return new RequestBuilder<>(context, source);
    }
}

// Stand-in for the crop view's save callback (c.i.a.b.d_2): a(Uri) once the cropped image is
// written, a(Throwable) when writing failed.
package c.i.a.b;

import android.net.Uri;

public interface d_2 {
    default void a(Uri saved) {
    }

    void a(Throwable error);
}

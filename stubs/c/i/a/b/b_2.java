// Stand-in for the crop view's crop callback (c.i.a.b.b_2): a(Bitmap) gets the cropped image,
// a(Throwable) a failure.
package c.i.a.b;

import android.graphics.Bitmap;

public interface b_2 {
    void a(Bitmap cropped);

    void a(Throwable error);
}

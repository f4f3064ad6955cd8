// Host gap, not app code: Robolectric's own shadow of MediaStore.Images.Media.getBitmap returns a
// blank 100x100 bitmap without opening the URI. This shadow lets the framework's real method run,
// so the bitmap is decoded from the bytes the URI's provider serves, as on a device.
package device.media;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@Implements(MediaStore.Images.Media.class)
public class RealMediaBitmap {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
        return reflector(Framework.class).getBitmap(resolver, uri);
    }

    @ForType(MediaStore.Images.Media.class)
    interface Framework {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri);
    }
}

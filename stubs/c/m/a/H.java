// Stand-in for the shrunk image loader's request creator (c.m.a.H): decodes a file or drawable on
// the calling thread at the size of c_4 (or, with f set, of the view once it is measured), crops
// or fits it as c_4 asks, shows it in the ImageView and reports to the callback.
package c.m.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.io.File;

public class H {
    private final Context context;
    private final File file;
    private final int drawableId;
    private int placeholder;
    public final E.a_2 c_4 = new E.a_2();
    /** Fit: wait until the view is measured and load at its size. */
    public boolean f;

    H(Context context, File file, int drawableId) {
        this.context = context;
        this.file = file;
        this.drawableId = drawableId;
    }

    /** Placeholder drawable shown until the image is loaded. */
    public H a(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    public void a(final ImageView view, final j callback) {
        if (placeholder != 0) view.setImageResource(placeholder);
        if (!f || (view.getWidth() > 0 && view.getHeight() > 0)) {
            load(view, callback);
            return;
        }
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                load(view, callback);
                return true;
            }
        });
    }

    private void load(ImageView view, j callback) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w = f ? view.getWidth() : c_4.width;
        int h = f ? view.getHeight() : c_4.height;
        if (f && (w <= 0 || h <= 0)) {
            w = dm.widthPixels;
            h = dm.heightPixels;
        }
        Bitmap bitmap = null;
        try {
            bitmap = decode(w > 0 && h > 0 ? w : dm.widthPixels, w > 0 && h > 0 ? h : dm.heightPixels);
            if (bitmap != null && w > 0 && h > 0) bitmap = transform(bitmap, w, h);
        } catch (RuntimeException e) {
            Log.w("ImageLoader", "load failed", e);
        }
        if (bitmap == null) {
            if (callback != null) callback.a();
            return;
        }
        view.setImageBitmap(bitmap);
        if (callback != null) callback.onSuccess();
    }

    private Bitmap decode(int w, int h) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        read(o);
        if (o.outWidth <= 0 || o.outHeight <= 0) return null;
        o.inSampleSize = 1;
        while (o.outWidth / (o.inSampleSize * 2) >= w && o.outHeight / (o.inSampleSize * 2) >= h) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        return read(o);
    }

    private Bitmap read(BitmapFactory.Options o) {
        return file != null ? BitmapFactory.decodeFile(file.getPath(), o)
                : BitmapFactory.decodeResource(context.getResources(), drawableId, o);
    }

    /** Centre-crop fills w x h and cuts the overflow, centre-inside fits within it, else it is stretched to w x h. */
    private Bitmap transform(Bitmap src, int w, int h) {
        int sw = src.getWidth(), sh = src.getHeight();
        if (c_4.e) {
            float s = Math.max((float) w / sw, (float) h / sh);
            Bitmap scaled = Bitmap.createScaledBitmap(src, Math.max(w, Math.round(sw * s)), Math.max(h, Math.round(sh * s)), true);
            return Bitmap.createBitmap(scaled, (scaled.getWidth() - w) / 2, (scaled.getHeight() - h) / 2, w, h);
        }
        if (c_4.f) {
            float s = Math.min(1f, Math.min((float) w / sw, (float) h / sh));
            return s < 1f ? Bitmap.createScaledBitmap(src, Math.max(1, Math.round(sw * s)), Math.max(1, Math.round(sh * s)), true) : src;
        }
        return Bitmap.createScaledBitmap(src, w, h, true);
    }
}

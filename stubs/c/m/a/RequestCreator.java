// Stand-in for the image loader's request creator (c.m.a.RequestCreator):
// decodes a file or drawable on the calling thread at the size of data (or, with deferred set, of the
// view once it is measured), crops or fits it as data asks, shows it in the ImageView and reports to
// the callback.
package c.m.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.io.File;

public class RequestCreator {
    private final Context context;
    private final File file;
    private final int drawableId;
    private int placeholder;
    public final Request.Builder data = new Request.Builder();
    /** Fit: wait until the view is measured and load at its size. */
    public boolean deferred;

    RequestCreator(Context context, File file, int drawableId) {
        this.context = context;
        this.file = file;
        this.drawableId = drawableId;
    }

    /** Placeholder drawable shown until the image is loaded. */
    public RequestCreator placeholder(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    public void into(final ImageView view, final Callback callback) {
        if (placeholder != 0) view.setImageResource(placeholder);
        if (!deferred || (view.getWidth() > 0 && view.getHeight() > 0)) {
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

    private void load(ImageView view, Callback callback) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w = deferred ? view.getWidth() : data.width;
        int h = deferred ? view.getHeight() : data.height;
        if (deferred && (w <= 0 || h <= 0)) {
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
            if (callback != null) callback.onError();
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
        if (data.centerCrop) {
            float s = Math.max((float) w / sw, (float) h / sh);
            Bitmap scaled = Bitmap.createScaledBitmap(src, Math.max(w, Math.round(sw * s)), Math.max(h, Math.round(sh * s)), true);
            return Bitmap.createBitmap(scaled, (scaled.getWidth() - w) / 2, (scaled.getHeight() - h) / 2, w, h);
        }
        if (data.centerInside) {
            float s = Math.min(1f, Math.min((float) w / sw, (float) h / sh));
            return s < 1f ? Bitmap.createScaledBitmap(src, Math.max(1, Math.round(sw * s)), Math.max(1, Math.round(sh * s)), true) : src;
        }
        return Bitmap.createScaledBitmap(src, w, h, true);
    }
}

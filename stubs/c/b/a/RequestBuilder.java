// Stand-in for the image loader's request builder (c.b.a.RequestBuilder): decodes its source (a path,
// a file:// or content:// URI) on the calling thread, sampled down to the override size or the
// view's size, and hands the bitmap to an ImageView or a target. The loader keeps no cache, so the
// cache switches the callers set (no disk cache, skip memory cache) hold as they are.
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class RequestBuilder<T> {
    private final Context context;
    private final T source;
    private int width;
    private int height;

    RequestBuilder(Context context, T source) {
        this.context = context;
        this.source = source;
    }

    /** As bitmap: every request decodes to a bitmap. */
    public RequestBuilder<T> asBitmap() {
        return this;
    }

    /** Disk-cache strategy; nothing is ever cached here. */
    public RequestBuilder<T> diskCacheStrategy(c.b.a.d.b.DiskCacheStrategy strategy) {
        return this;
    }

    /** Skip the memory cache; nothing is ever cached here. */
    public RequestBuilder<T> skipMemoryCache(boolean skip) {
        return this;
    }

    /** Override size: the bitmap is scaled to fit inside width x height. */
    public RequestBuilder<T> override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void into(c.b.a.h.b.SimpleTarget<Bitmap> target) {
        Bitmap bitmap = decode(width, height);
        if (bitmap != null) target.onResourceReady(bitmap, null);
    }

    public void into(ImageView view) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w = width > 0 ? width : view.getWidth() > 0 ? view.getWidth() : dm.widthPixels;
        int h = height > 0 ? height : view.getHeight() > 0 ? view.getHeight() : dm.heightPixels;
        Bitmap bitmap = decode(w, h);
        if (bitmap != null) view.setImageBitmap(bitmap);
    }

    private InputStream open() throws IOException {
        String s = String.valueOf(source);
        if (source instanceof String && !s.contains("://")) return new FileInputStream(s);
        if (s.startsWith("file://")) return new FileInputStream(source instanceof Uri ? ((Uri) source).getPath() : s.substring(7));
        InputStream in = context.getContentResolver().openInputStream(source instanceof Uri ? (Uri) source : Uri.parse(s));
        if (in == null) throw new FileNotFoundException(s);
        return in;
    }

    /** Decodes with the largest power-of-two sample that stays at least w x h, then fits it inside. */
    private Bitmap decode(int w, int h) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try (InputStream in = open()) {
                BitmapFactory.decodeStream(in, null, o);
            }
            if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("Not an image: " + source);
            o.inSampleSize = 1;
            while (w > 0 && h > 0 && o.outWidth / (o.inSampleSize * 2) >= w && o.outHeight / (o.inSampleSize * 2) >= h) {
                o.inSampleSize *= 2;
            }
            o.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = open()) {
                bitmap = BitmapFactory.decodeStream(in, null, o);
            }
            if (bitmap == null) throw new IOException("Cannot decode " + source);
            float scale = w > 0 && h > 0 ? Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight()) : 1f;
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            return bitmap;
        } catch (IOException | RuntimeException e) {
            Log.w("ImageLoader", "load failed: " + source, e);
            return null;
        }
    }
}

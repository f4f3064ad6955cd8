// Stand-in for the crop view (com.isseiaoki.simplecropview.CropImageView): an ImageView showing its
// bitmap fitted, with the crop frame of the chosen mode (CropMode) over it and the outside dimmed. The
// frame is the largest rect of the mode's ratio centred in the image (whole image for fit and
// free). It turns the bitmap by quarter turns (RotateDegrees), loads from a URI, and crops: circle mode
// clears the outside of the circle, the others keep the rect. Pixels are moved through int arrays
// so the result is the same wherever Canvas rendering is not real.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends ImageView {

    /** Crop modes with their width:height ratio; 0:0 is the whole image. */
    public enum CropMode {
        FIT_IMAGE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16), RATIO_16_9(16, 9),
        FREE(0, 0), CUSTOM(0, 0), CIRCLE(1, 1), CIRCLE_SQUARE(1, 1);

        final int w;
        final int h;

        CropMode(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }

    /** Quarter turns, clockwise (90) and counter-clockwise (-90). */
    public enum RotateDegrees {
        ROTATE_90D, ROTATE_M90D
    }

    private static final int MAX_SIZE = 2048;

    private Bitmap bitmap;
    private CropMode mode;
    private int customW;
    private int customH;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mode = CropMode.FIT_IMAGE;
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        super.setImageDrawable(drawable);
    }

    public void setCropMode(CropMode mode) {
        this.mode = mode;
        invalidate();
    }

    /** Custom ratio width:height. */
    public void setCustomRatio(int ratioX, int ratioY) {
        customW = ratioX;
        customH = ratioY;
        setCropMode(CropMode.CUSTOM);
    }

    public void rotateImage(RotateDegrees rotation) {
        if (bitmap == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] src = new int[w * h], dst = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        // The turned image is h wide and w high.
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (rotation == RotateDegrees.ROTATE_90D) dst[x * h + (h - 1 - y)] = src[y * w + x];
                else dst[(w - 1 - x) * h + y] = src[y * w + x];
            }
        }
        setImageBitmap(Bitmap.createBitmap(dst, h, w, Bitmap.Config.ARGB_8888));
    }

    /** Loads the image at uri, sampled down to at most MAX_SIZE a side. */
    public void startLoad(Uri uri, LoadCallback callback) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try (InputStream in = open(uri)) {
                BitmapFactory.decodeStream(in, null, o);
            }
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIZE) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            Bitmap loaded;
            try (InputStream in = open(uri)) {
                loaded = BitmapFactory.decodeStream(in, null, o);
            }
            if (loaded == null) throw new IOException("Cannot decode " + uri);
            setImageBitmap(loaded);
        } catch (IOException | RuntimeException e) {
            if (callback != null) callback.onError(e);
            return;
        }
        if (callback != null) callback.onSuccess();
    }

    /** Crops, writes the result to saveUri as PNG (keeping a circle's transparent outside), and hands it on. */
    public void startCrop(Uri saveUri, CropCallback cropCallback, SaveCallback saveCallback) {
        Bitmap cropped;
        try {
            cropped = crop();
        } catch (RuntimeException e) {
            if (cropCallback != null) cropCallback.onError(e);
            if (saveCallback != null) saveCallback.onError(e);
            return;
        }
        boolean saved = false;
        if (saveUri != null) {
            try (OutputStream out = "file".equals(saveUri.getScheme()) ? new FileOutputStream(saveUri.getPath())
                    : getContext().getContentResolver().openOutputStream(saveUri)) {
                if (out == null || !cropped.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("Cannot write " + saveUri);
                }
                saved = true;
            } catch (IOException | RuntimeException e) {
                if (saveCallback != null) saveCallback.onError(e);
            }
        }
        if (cropCallback != null) cropCallback.onSuccess(cropped);
        if (saved && saveCallback != null) saveCallback.onSuccess(saveUri);
    }

    private InputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException(uri.toString());
        return in;
    }

    /** The crop frame in bitmap pixels. */
    private Rect frame() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int rw = mode == CropMode.CUSTOM ? customW : mode.w;
        int rh = mode == CropMode.CUSTOM ? customH : mode.h;
        if (rw <= 0 || rh <= 0) return new Rect(0, 0, w, h);
        int fw = w, fh = (int) ((long) w * rh / rw);
        if (fh > h) {
            fh = h;
            fw = (int) ((long) h * rw / rh);
        }
        fw = Math.max(1, fw);
        fh = Math.max(1, fh);
        return new Rect((w - fw) / 2, (h - fh) / 2, (w - fw) / 2 + fw, (h - fh) / 2 + fh);
    }

    private Bitmap crop() {
        if (bitmap == null) throw new IllegalStateException("No image to crop");
        Rect r = frame();
        int w = r.width(), h = r.height();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, r.left, r.top, w, h);
        if (mode == CropMode.CIRCLE) {
            float c = (w - 1) / 2f, r2 = w * w / 4f;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if ((x - c) * (x - c) + (y - c) * (y - c) > r2) px[y * w + x] = Color.TRANSPARENT;
                }
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable d = getDrawable();
        if (bitmap == null || d == null || bitmap.getWidth() == 0) return;
        // Bitmap pixels -> drawable bounds -> view, as the ImageView draws it.
        RectF r = new RectF(frame());
        Matrix m = new Matrix(getImageMatrix());
        m.preScale((float) d.getIntrinsicWidth() / bitmap.getWidth(), (float) d.getIntrinsicHeight() / bitmap.getHeight());
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        m.mapRect(r);
        boolean round = mode == CropMode.CIRCLE || mode == CropMode.CIRCLE_SQUARE;
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (round) outside.addOval(r, Path.Direction.CW);
        else outside.addRect(r, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xAA000000);
        canvas.drawPath(outside, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        if (round) canvas.drawOval(r, paint);
        else canvas.drawRect(r, paint);
    }
}

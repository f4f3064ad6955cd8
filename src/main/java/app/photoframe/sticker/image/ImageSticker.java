/*
 * Wraps a drawable as sticker content with an identity transform matrix and a bounds rectangle
 * from the drawable's intrinsic size at construction; it has no drawing code of its own.
 */
package app.photoframe.sticker.image;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ImageSticker extends BaseSticker {

    public Drawable drawable;
    public Rect bounds;

    public ImageSticker(Drawable drawable) {
        this.drawable = drawable;
        matrix = new Matrix();
        bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    /**
     * Only the drawable is replaced: bounds keep the size computed in the constructor, while
     * getWidth and getHeight report the new drawable's intrinsic size.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}

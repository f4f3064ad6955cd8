package app.photoframe.sticker.image;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Base for image stickers. It holds the transform matrix and mirror flag, while subclasses supply
 * the size.
 */
public abstract class BaseSticker {

    public Matrix matrix;
    public boolean mirrored;

    /**
     * Returns the width of the content of this sticker.
     */
    public abstract int getWidth();

    /**
     * Returns the height of the content of this sticker.
     */
    public abstract int getHeight();

    /**
     * Returns the center of the untransformed content.
     *
     * @return The center of the sticker.
     */
    public PointF getCenter() {
        // Integer division: a height of 75 gives a center y of 37.0.
        return new PointF(getWidth() / 2, getHeight() / 2);
    }
}

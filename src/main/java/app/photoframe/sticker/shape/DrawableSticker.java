/*
 * Renders a drawable as a sticker: the drawable sits at its intrinsic size in sticker space and
 * the matrix moves, scales and rotates it on the canvas.
 */
package app.photoframe.sticker.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    public Drawable drawable;
    public Rect bounds;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        matrix = new Matrix();
        // Bounds are fixed here from the intrinsic size, so content space spans 0,0 to
        // width,height, matching the corner points the base class maps.
        bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        // The save and restore pair keeps the concatenated matrix from affecting anything drawn on
        // the canvas after this sticker.
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();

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

/*
 * Extends the drawable sticker with a circle that is painted in plain canvas coordinates
 * underneath the drawable, which is still placed by the sticker matrix.
 */
package app.photoframe.sticker.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class CircleDrawableSticker extends DrawableSticker {

    public float radius = 30.0f;

    public float centerX;
    public float centerY;

    public CircleDrawableSticker(Drawable drawable) {
        super(drawable);
    }

    public void drawWithCircle(Canvas canvas, Paint paint) {
        // The circle is drawn before save and concat, so centerX, centerY and radius (default 30)
        // are not affected by the sticker matrix.
        canvas.drawCircle(centerX, centerY, radius, paint);

        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(bounds);

        drawable.draw(canvas);
        canvas.restore();
    }
}

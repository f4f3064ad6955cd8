/*
 * Draws the image clipped to a rounded rectangle, then strokes the same rectangle as a border. The
 * stroke width and corner radius scale with screen density, and setBorderColor redraws in a new
 * colour.
 */
package com.bratevel.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that clips its image to rounded corners and draws a border in the colour set.
 */
public class CadooSelectableRoundedImageView extends ImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    /**
     * The corner radius is 8 dp, e.g. 16 px at density 2.
     */
    private final float radius;

    public CadooSelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public CadooSelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 8 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(0xFFFFFFFF);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the rectangle's edge, so insetting by half its width keeps it
        // inside the view: a 4 px stroke insets 2 px.
        float half = borderPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        clip.reset();
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Save and restore confine the clip to the image, so the border drawn afterwards is not
        // clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
    }
}

package app.photoframe.sticker.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Base for stickers drawn through a transform matrix. Subclasses supply the drawing and the
 * content size.
 */
public abstract class Sticker {

    public Matrix matrix;
    public boolean mirrored;
    /**
     * Scratch array reused by every getMatrixValue call, so each call overwrites the previous
     * values.
     */
    public float[] matrixValues = new float[9];

    /**
     * Draw the sticker image to canvas.
     *
     * @param canvas
     */
    public abstract void draw(Canvas canvas);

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
        // Integer division: a width of 101 gives a center x of 50.0, not 50.5.
        return new PointF(getWidth() / 2, getHeight() / 2);
    }

    /**
     * Gets the current four corner points of the content.
     * This includes translation, scale and rotation.
     *
     * @return A float array of size 8 with four x,y points.
     */
    public float[] getCornerPoints() {
        float[] points;
        if (mirrored) {
            // For mirrored stickers the left and right x values are swapped, so the points keep
            // their visual order after flipping.
            points = new float[]{getWidth(), 0, 0, 0, getWidth(), getHeight(), 0, getHeight()};
        } else {
            // Order is top-left, top-right, bottom-left, bottom-right, as x,y pairs.
            points = new float[]{0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        }
        float[] d = new float[8];
        // matrix must be set before this is called.
        matrix.mapPoints(d, points);
        return d;
    }

    public final float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    /**
     * Determine whether containing the point
     *
     * @param x x-coordinate
     * @param y y-coordinate
     */
    public boolean containsPoint(float x, float y) {
        Matrix checkMatrix = new Matrix();
        // Rotate by the sticker's current angle (degrees) so its corners form an axis-aligned box.
        checkMatrix.setRotate(
                -(float) -(Math.atan2(
                        getMatrixValue(matrix, Matrix.MSKEW_X),
                        getMatrixValue(matrix, Matrix.MSCALE_X)) * (180 / Math.PI)));

        float[] mappedCorners = new float[8];
        float[] mappedPoint = new float[2];

        checkMatrix.mapPoints(mappedCorners, getCornerPoints());
        checkMatrix.mapPoints(mappedPoint, new float[]{x, y});

        // Starts as an inverted box, so the first corner sets all four edges.
        RectF rectF = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

        for (int index = 1; index < mappedCorners.length; index += 2) {
            // Rounded to one decimal, e.g. 99.96 becomes 100.0, so tiny float error after rotation
            // does not shift the edges.
            float px = Math.round(mappedCorners[index - 1] * 10) / 10f;
            float py = Math.round(mappedCorners[index] * 10) / 10f;
            rectF.left = px < rectF.left ? px : rectF.left;
            rectF.top = py < rectF.top ? py : rectF.top;
            rectF.right = rectF.right > px ? rectF.right : px;
            rectF.bottom = rectF.bottom > py ? rectF.bottom : py;
        }
        rectF.sort();

        // The point and the corners went through the same rotation, so a plain box test is enough.
        // RectF.contains includes the left and top edges but excludes the right and bottom edges.
        return rectF.contains(mappedPoint[0], mappedPoint[1]);
    }
}

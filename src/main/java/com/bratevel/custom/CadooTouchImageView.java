/*
 * Shows an image fitted to the view through an image matrix and lets the user pinch-zoom it
 * between 1x and 4x and drag it while zoomed. The matrix is the shared state: fit rebuilds it
 * whenever the drawable or the view size changes, the scale listener post-scales it about the
 * pinch focus, and onTouchEvent post-translates it for one-finger drags. After each gesture step,
 * keepInside shifts it back so the image covers the view or is centred. zoom is the scale relative
 * to the fit; it gates dragging and decides whether the parent may intercept touches.
 */
package com.bratevel.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose image fits the view and can be zoomed with a pinch (1x to 4x) and dragged while
 * zoomed.
 */
public class CadooTouchImageView extends ImageView {

    /**
     * Relative to the fitted size, since fit resets zoom to 1.
     */
    private static final float MAX_ZOOM = 4f;
    /**
     * One matrix is mutated in place and handed to setImageMatrix after every change; fit
     * overwrites it, while gestures only post-concatenate onto it.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * zoom is the product of the scale factors applied since the last fit; lastX and lastY hold
     * the previous pointer position, used for drag deltas.
     */
    private float zoom = 1f, lastX, lastY;

    public CadooTouchImageView(Context context) {
        this(context, null);
    }

    public CadooTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView applies the image matrix only with ScaleType.MATRIX, so without this the zoom
        // and drag would not show.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so the new zoom stays in [1, MAX_ZOOM]: at zoom 3 a raw factor
                // of 2 becomes min(2, 4/3) and zoom ends at 4; at zoom 1.2 a raw 0.5 becomes
                // max(1/1.2, 0.5) and zoom ends at 1.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                // Scaling about the focus keeps the point between the fingers still.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                // Returning true makes the detector measure the next factor from this step, which
                // the running product in zoom relies on.
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Fits the image inside the view, centred, at zoom 1. */
    private void fit() {
        Drawable d = getDrawable();
        // A zero width or a drawable with no intrinsic size gives nothing to map, and
        // onSizeChanged calls fit again once the view has a width. The same check returns before
        // matrix is touched if this runs while the superclass constructor is still running.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        // CENTER scales uniformly so the whole image fits, then centres it: a 400x300 image in a
        // 200x200 view scales by 0.5 to 200x150 and is offset 25 down.
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    /** Keeps the zoomed image covering the view (or centred on an axis where it is smaller). */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d == null) return;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the drawable's own bounds through the matrix to get where the image sits on screen.
        matrix.mapRect(r);
        // Narrower than the view: centre it, e.g. view 200, left 10, width 100 gives 50 - 10 = 40.
        // Wider: close a gap on the left, else a gap on the right, else leave it.
        float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left
                : r.left > 0 ? -r.left : r.right < getWidth() ? getWidth() - r.right : 0;
        float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top
                : r.top > 0 ? -r.top : r.bottom < getHeight() ? getHeight() - r.bottom : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first so it tracks pointers even while a drag is running.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pinch steps and extra fingers are left to the detector, and at zoom 1 keepInside
                // would undo any move anyway.
                if (zoom > 1f && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInside();
                }
                // Updated on every move, dragging or not, so a drag that starts after a pinch uses
                // no stale position.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger carries on the drag from where it is.
                int up = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(up);
                lastY = event.getY(up);
                break;
        }
        // While zoomed the pager must not take the drag as a page swipe.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(zoom > 1f || event.getPointerCount() > 1);
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }
}

package com.bratevel.StickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.photoframe.sticker.shape.Sticker;
import app.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The text-sticker layer over the photo: draws its stickers over its children and lets the user
 * drag one with a finger, or scale and rotate it with two. While locked it takes no touches, so
 * they reach the views below.
 */
public class StinnuStickerView extends FrameLayout {

    /** Static, shared by every instance; Stinnu1StickerView1 clears it to hand a touch over. */
    public static boolean locked = false;

    public final List<Sticker> stickers = new ArrayList<>();
    public Sticker handlingSticker;
    private final Matrix downMatrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF midPoint = new PointF();
    private boolean zooming;
    private float downX, downY, oldDistance, oldRotation;

    public StinnuStickerView(Context context) {
        this(context, null);
    }

    public StinnuStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** Adds the sticker centred in the view, shrunk to fit its width, and selects it. */
    public void addSticker(Sticker sticker) {
        if (sticker == null) return;
        if (getWidth() > 0 && sticker.getWidth() > 0) {
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
            float scale = Math.min(1f, 0.8f * getWidth() / sticker.getWidth());
            sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    /** Deselects, so no border is drawn (e.g. before the layout is saved as a picture). */
    public void clearSelection() {
        handlingSticker = null;
    }

    public void setLocked(boolean isLocked) {
        locked = isLocked;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null && !locked) {
            // Corners in the order top-left, top-right, bottom-left, bottom-right.
            float[] p = handlingSticker.getCornerPoints();
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Kept so that the photo sticker view below can pass a touch that began on a text
        // sticker back to this view.
        AppConfig.lastTouchEvent = MotionEvent.obtain(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) return false;
        if (locked) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handlingSticker = null;
                for (int i = stickers.size() - 1; i >= 0 && handlingSticker == null; i--) {
                    if (stickers.get(i).containsPoint(event.getX(), event.getY())) handlingSticker = stickers.get(i);
                }
                invalidate();
                // A touch beside every sticker goes on to the views below.
                if (handlingSticker == null) return false;
                zooming = false;
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(handlingSticker.matrix);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && event.getPointerCount() >= 2) {
                    zooming = true;
                    oldDistance = distance(event);
                    oldRotation = rotation(event);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    downMatrix.set(handlingSticker.matrix);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker == null) return true;
                // The transform is rebuilt from the gesture start each time, so errors don't add up.
                handlingSticker.matrix.set(downMatrix);
                if (zooming && event.getPointerCount() >= 2 && oldDistance > 0) {
                    float scale = distance(event) / oldDistance;
                    handlingSticker.matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    handlingSticker.matrix.postRotate(rotation(event) - oldRotation, midPoint.x, midPoint.y);
                } else if (!zooming) {
                    handlingSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting a finger freezes the sticker until the next gesture.
                if (handlingSticker != null) downMatrix.set(handlingSticker.matrix);
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float rotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}

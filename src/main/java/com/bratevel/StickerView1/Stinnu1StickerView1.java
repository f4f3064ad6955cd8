/*
 * Draws image stickers over a frame layout and lets one finger drag, or two fingers pinch and
 * rotate, the current sticker. addSticker keeps at most one sticker in the list and seeds its
 * matrix from the static sharedMatrix. On each move, updateMatrix rebuilds sharedMatrix from the
 * matrix saved at touch down plus the gesture's offset, scale or angle, then copies it into the
 * sticker. dispatchDraw paints each sticker through its own matrix and, while the static locked
 * flag is false, outlines the current one from its mapped corners. Touches are routed to the other
 * sticker view in LadooMainActivity1 when AppConfig.editorState contains the down point.
 */
package com.bratevel.StickerView1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.photoframe.sticker.image.BaseSticker;
import app.photoframe.sticker.image.ImageSticker;
import app.photoframe.sticker.shape.Sticker;
import app.util.AppConfig;
import com.bratevel.LadooMainActivity1;
import com.bratevel.StickerView.StinnuStickerView;

import java.util.ArrayList;
import java.util.List;

public class Stinnu1StickerView1 extends FrameLayout {

    /**
     * Static, so one value covers every instance; while true, onTouchEvent hands events to
     * FrameLayout and dispatchDraw skips the outline.
     */
    public static boolean locked = false;

    /**
     * Static and replaced with a fresh identity matrix by each constructor; addSticker copies it
     * into a new sticker, and DRAG and two-finger moves write into it before copying it to the
     * current sticker.
     */
    public static Matrix sharedMatrix;
    public TouchMode mode;
    public float oldDistance = 0f;
    public float oldRotation = 0f;
    public PointF midPoint;
    public float downX;
    public float downY;
    /**
     * addSticker clears the list before adding, so it holds zero or one sticker.
     */
    public List<BaseSticker> stickers;
    public BaseSticker handlingSticker;
    public Matrix initMatrix;
    /**
     * Snapshot of the current sticker's matrix taken at ACTION_DOWN and ACTION_POINTER_DOWN; each
     * move starts from it, so offsets are measured from where the gesture began instead of piling
     * up per event.
     */
    public Matrix downMatrix;
    /**
     * Pixel threshold; an up event within this distance of the down point on both axes counts as a
     * tap.
     */
    public int touchSlop = 3;
    public Paint borderPaint;
    public RectF viewBounds;

    public Stinnu1StickerView1(Context context) {
        this(context, null);
    }

    public Stinnu1StickerView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Stinnu1StickerView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mode = TouchMode.NONE;
        stickers = new ArrayList<>();

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);
        // Alpha 128 of 255 makes the outline roughly half-transparent white.
        borderPaint.setAlpha(128);

        initMatrix = new Matrix();
        downMatrix = new Matrix();
        sharedMatrix = new Matrix();

        viewBounds = new RectF();
    }


    public void addSticker(final BaseSticker sticker) {
        Log.e("add sticker", "add sticker");

        // Any earlier sticker is dropped even if the new one turns out to be null, which leaves
        // the list empty.
        if (stickers.size() > 0) {
            stickers.clear();
        }

        if (sticker == null) {
            Log.e("StickerView", "Sticker to be added is null!");
            return;
        }

        if (sharedMatrix != null) {
            // Reuse the last transform for the new sticker

            Log.e("not null","not null");

            sticker.matrix.set(sharedMatrix);
        } else {

            Log.e("blank","blank");

            sticker.matrix.postTranslate((getWidth() - sticker.getWidth()) / 2, (getHeight() - sticker.getHeight()) / 2);

            // The sticker is centred and then scaled about the view centre by half the fit ratio.
            // For example, a 1080x1920 view and a drawable 540 pixels wide give w=1080, h=540,
            // srcScale=2, so the sticker is scaled by 1. The cast requires an ImageSticker.
            float h = 0, w = 0;
            if (getWidth() < getHeight()) {
                w = getWidth();
                h = ((ImageSticker) sticker).drawable.getIntrinsicWidth();
            } else {
                w = getHeight();
                h = ((ImageSticker) sticker).drawable.getIntrinsicHeight();
            }

            float srcScale = w / h;
            sticker.matrix.postScale(srcScale / 2, srcScale / 2, getWidth() / 2, getHeight() / 2);

        }

        // The new sticker becomes the one that gestures act on and that gets outlined.
        handlingSticker = sticker;
        stickers.add(sticker);

        invalidate();
    }

    /**
     * Maps the sticker's four local corners through its matrix into view coordinates, ordered
     * top-left, top-right, bottom-left, bottom-right as x,y pairs. When mirrored, the local left
     * and right x values are swapped so the order still matches what is seen after the flip. A
     * null sticker yields eight zeros.
     */
    public float[] getStickerPoints(BaseSticker sticker) {
        if (sticker == null) return new float[8];

        float[] points = new float[8];
        float[] unrotatedPoint = null;

        if (sticker.mirrored) {
            unrotatedPoint = new float[]{
                    sticker.getWidth(), 0,
                    0, 0,
                    sticker.getWidth(), sticker.getHeight(),
                    0, sticker.getHeight()
            };
        } else {
            unrotatedPoint = new float[]{
                    0, 0,
                    sticker.getWidth(), 0,
                    0, sticker.getHeight(),
                    sticker.getWidth(), sticker.getHeight()
            };
        }

        //左上、右上、左下、右下, x1, y1, x2, y2, x3, y3, x4, y4
        sticker.matrix.mapPoints(points, unrotatedPoint);
        return points;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so stickers and the outline appear above them.
        super.dispatchDraw(canvas);

        Log.e("resume","resume");

        if (canvas == null) return;

        for (int i = 0; i < stickers.size(); i++) {

            BaseSticker sticker = stickers.get(i);

            if (sticker != null) {

                // Every list entry must be an ImageSticker; the cast throws otherwise.
                ImageSticker imageSticker = (ImageSticker) sticker;

                // save and restore keep this sticker's matrix from affecting later drawing on the
                // same canvas.
                canvas.save();
                canvas.concat(imageSticker.matrix);

                imageSticker.drawable.setBounds(imageSticker.bounds);

                imageSticker.drawable.draw(canvas);

                canvas.restore();

            }
        }

        if (handlingSticker != null && !locked) {
            float[] corners = getStickerPoints(handlingSticker);
            float x1 = corners[0];
            float y1 = corners[1];
            float x2 = corners[2];
            float y2 = corners[3];
            float x3 = corners[4];
            float y3 = corners[5];
            float x4 = corners[6];
            float y4 = corners[7];

            // The four lines are the top, left, right and bottom edges, using the corner order
            // from getStickerPoints.
            canvas.drawLine(x1, y1, x2, y2, this.borderPaint);
            canvas.drawLine(x1, y1, x3, y3, this.borderPaint);
            canvas.drawLine(x2, y2, x4, y4, this.borderPaint);
            canvas.drawLine(x4, y4, x3, y3, this.borderPaint);

            calculateAngle(x3, y3, x4, y4);
        }
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The bounds are in the parent's coordinates and are refreshed only when the layout
        // actually changed.
        if (changed) {
            viewBounds.left = l;
            viewBounds.top = t;
            viewBounds.right = r;
            viewBounds.bottom = b;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Log.e("TAG", "sticker onSizeChanged");
        for (int i = 0; i < stickers.size(); i++) {
            BaseSticker sticker = stickers.get(i);
            if (sticker != null && initMatrix == null) {
                initMatrix.postTranslate((getWidth() - sticker.getWidth()) / 2, (getHeight() - sticker.getHeight()) / 2);

                float w1 = 0, h1 = 0;
                if (getWidth() < getHeight()) {
                    w1 = getWidth();
                    h1 = sticker.getWidth();
                } else {
                    w1 = getHeight();
                    h1 = sticker.getHeight();
                }
                // Same fit rule as addSticker, but using the sticker's own size rather than the
                // drawable's intrinsic size.
                float scale = w1 / h1;
                initMatrix.postScale(scale / 2, scale / 2, getWidth() / 2, getHeight() / 2);
                sticker.matrix.reset();
                sticker.matrix.set(initMatrix);
                invalidate();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked, touches get FrameLayout's default handling and no sticker moves.
        if(locked == true){
            return super.onTouchEvent(event);
        }

        // Every unlocked touch hides the rectangle sticker view held by LadooMainActivity1.
        LadooMainActivity1.rectangleStickerView.setVisibility(GONE);
        // getActionMasked strips the pointer index, so a second finger's down and up events match
        // the POINTER cases.
        switch (event != null ? event.getActionMasked() : 0) {
            case MotionEvent.ACTION_DOWN:
                mode = TouchMode.DRAG;
                Log.e("StickerView", "Module ACTION_DOWN");
                downX = event.getX();
                downY = event.getY();

                // findHandlingSticker picks the last sticker in the list and also clears the lock.
                handlingSticker = findHandlingSticker();
                Sticker editorState = AppConfig.editorState;
                if (editorState != null && editorState.containsPoint(downX, downY)) {

                    Log.e("StickerView", "Module ACTION_DOWN if 1 stickerview 1");

                    // The touch belongs to the other sticker view, so pass the last event on to it
                    StinnuStickerView.locked = false;

                    LadooMainActivity1.stickerView.onTouchEvent(AppConfig.lastTouchEvent);
                    LadooMainActivity1.stickerView.invalidate();

                } else {

                    Log.e("StickerView", "Module ACTION_DOWN else 1 stickerview 1");

                    if (handlingSticker != null) {

                        Log.e("StickerView", "Module ACTION_DOWN else 2 stickerview 1");

                        // Snapshot for DRAG: updateMatrix adds the finger offset to this matrix
                        // rather than to the previous frame's.
                        downMatrix.set(handlingSticker.matrix);
                    }
                }

                invalidate();
                // Returning true claims the gesture, so the later move and up events are delivered
                // here.
                return true;

            case MotionEvent.ACTION_POINTER_DOWN:

                Log.e("StickerView", "Module ACTION_POINTER_DOWN");

                // Baselines for the pinch: later moves divide the new finger distance by this one
                // and subtract this angle.
                oldDistance = calculateDistance(event);
                oldRotation = calculateRotation(event);

                if (event != null && event.getPointerCount() >= 2) {
                    // The scale and rotation pivot is fixed at the midpoint of the first two
                    // fingers when the second lands and is not updated as they move.
                    midPoint = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                } else {
                    midPoint = new PointF();
                }

                // With no sticker the mode stays DRAG. The pinch starts from the sticker as it is now.
                if (handlingSticker != null) {
                    downMatrix.set(handlingSticker.matrix);
                    mode = TouchMode.ZOOM_WITH_TWO_FINGER;
                }
                return true;

            case MotionEvent.ACTION_MOVE: {
                Log.e("StickerView", "Module ACTION_MOVE");
                Sticker editorState2 = AppConfig.editorState;
                // With an editor state, the sticker moves only if the down point lay outside it; a
                // down inside it belongs to the other view, so the move is consumed unchanged.
                // With no editor state, the move always applies.
                if (editorState2 != null && !editorState2.containsPoint(downX, downY)) {
                    updateMatrix(event);
                    invalidate();
                    return true;
                } else if (AppConfig.editorState != null) {
                    return true;
                }
                updateMatrix(event);
                invalidate();
                return true;
            }

            case MotionEvent.ACTION_POINTER_UP:

                Log.e("StickerView", "Module ACTION_POINTER_UP");

                // Lifting either finger ends the gesture; the remaining finger does not drag,
                // because updateMatrix ignores NONE until a new ACTION_DOWN.
                mode = TouchMode.NONE;
                return true;


            case MotionEvent.ACTION_UP:

                Log.e("StickerView", "Module ACTION_UP");

                // DELETE and FLIP_HORIZONTAL take effect on release; deleting clears the sticker's
                // drawable as well as its list entry.
                if (mode == TouchMode.DELETE && handlingSticker != null) {
                    stickers.remove(handlingSticker);
                    ImageSticker removedSticker = (ImageSticker) handlingSticker;
                    if(removedSticker.drawable != null){
                        removedSticker.drawable = null;
                    }

                    handlingSticker = null;

                    invalidate();
                }

                if (mode == TouchMode.FLIP_HORIZONTAL && handlingSticker != null) {
                    // preScale by -1 on x about the sticker's getCenter point mirrors it in local
                    // space; the mirrored flag keeps the corner order in getStickerPoints in step.
                    handlingSticker.matrix.preScale(-1, 1, handlingSticker.getCenter().x, handlingSticker.getCenter().y);
                    handlingSticker.mirrored = !handlingSticker.mirrored;
                    invalidate();
                }

                // Example: a down at (100,200) and an up at (102,201) are within the 3-pixel slop
                // on both axes, so this counts as CLICK; the mode then returns to NONE for the
                // next gesture.
                if (mode == TouchMode.DRAG && Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop && handlingSticker != null) {
                    mode = TouchMode.CLICK;
                }

                mode = TouchMode.NONE;
                return true;

            default:
                return true;
        }
    }

    /**
     * Stores a reference to the current sticker's matrix rather than a copy, so later edits to
     * either show in both; handlingSticker must be non-null.
     */
    public void updateSharedMatrix() {
        sharedMatrix = handlingSticker.matrix;
    }


    public void setOnStickerOperationListener(StickerOperationListener stickerOperationListener) {
    }

    /**
     * Returns the last sticker in the list, or null when it is empty; the loop exits on its first
     * pass, so no hit test against the touch point is made. Finding one also unlocks the view.
     */
    public final BaseSticker findHandlingSticker() {

        Log.e("TAG Module", "findHandlingSticker1");

        for (int i = stickers.size() - 1; i >= 0; i--) {

            Log.e("TAG Module", "findHandlingSticker if");

            setLocked(false);
            return stickers.get(i);
        }

        return null;
    }

    /**
     * Writes the static flag, so it affects every instance, then redraws to show or hide the
     * outline.
     */
    public void setLocked(boolean isLocked) {
        locked = isLocked;
        invalidate();
    }

    /**
     * Rebuilds the current sticker's matrix for this move from downMatrix, so transforms do not
     * compound between events.
     */
    public final void updateMatrix(MotionEvent event) {

        Log.e("TAG", "Current mode:===>" + mode);

        handlingSticker = findHandlingSticker();

        switch (mode) {
            case DRAG:
                if (handlingSticker != null) {
                    // Example: a down at (50,50) with the finger now at (80,40) posts a
                    // translation of (30,-10) onto the matrix saved at touch down.
                    sharedMatrix.set(Stinnu1StickerView1.this.downMatrix);
                    sharedMatrix.postTranslate(event.getX() - downX, event.getY() - downY);

                } else {
                    return;
                }
                break;
            case ZOOM_WITH_TWO_FINGER:
                if (handlingSticker != null) {
                    float newDistance = calculateDistance(event);

                    float newRotation =  calculateRotation(event);

                    sharedMatrix.set(Stinnu1StickerView1.this.downMatrix);
                    // Example: fingers 100 pixels apart at pointer down and 150 now give a 1.5
                    // scale; an angle change from 10 to 40 degrees rotates by 30, both about
                    // midPoint.
                    sharedMatrix.postScale(newDistance / oldDistance, newDistance / oldDistance, midPoint.x, midPoint.y);
                    sharedMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);
                } else {
                    return;
                }
                break;
            case ZOOM_WITH_ICON:

                try {
                    if (handlingSticker != null) {

                        // Only the horizontal offset from the mid point is used as the new distance
                        double xOffset = midPoint.x - event.getX();

                        float newDistance = (float) Math.sqrt(xOffset * xOffset);
                        // The angle is that of the vector from the pointer to midPoint and is
                        // compared against oldRotation.
                        float newRotation =(float) Math.toDegrees(Math.atan2((double)(midPoint.y - event.getY()), (double)(midPoint.x - event.getX())));

                        sharedMatrix.set(Stinnu1StickerView1.this.downMatrix);
                        sharedMatrix.postScale(newDistance / oldDistance, newDistance / oldDistance, midPoint.x, midPoint.y);
                        sharedMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);

                        handlingSticker.matrix.set(sharedMatrix);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This case has already set the sticker's matrix, so it returns before the shared
                // copy below.
                return;
            default:
                return;
        }

        // Reached only from DRAG and ZOOM_WITH_TWO_FINGER with a non-null sticker.
        handlingSticker.matrix.set(sharedMatrix);
    }

    public final float calculateAngle(float x, float y, float x2,float y2){
        // Angle in degrees of the vector from (x2,y2) to (x,y), in the range -180 to 180; for
        // example, (0,10) and (0,0) give 90.
        return (float) Math.toDegrees(Math.atan2(y - y2, x - x2));
    }

    /**
     * Distance between the first two pointers, or 0 for a null event or fewer than two pointers;
     * for example, pointers at (0,0) and (30,40) give 50.
     */
    public final float calculateDistance(MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);

            return (float) Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, or 0 when fewer than two pointers
     * are down.
     */
    public final float calculateRotation(MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2) {
            return (float) Math.toDegrees(Math.atan2((double) (event.getY(0) - event.getY(1)), (double) (event.getX(0) - event.getX(1))));
        } else {

            return 0;
        }
    }

    /**
     * Returns the first list entry, where findHandlingSticker returns the last; with at most one
     * sticker these match, and an empty list throws IndexOutOfBoundsException.
     */
    public BaseSticker gethandlingSticker() {
        return stickers.get(0);
    }

    /**
     * The current state selects which branch of updateMatrix and of the ACTION_UP handling runs.
     */
    private enum TouchMode {
        NONE, DRAG, ZOOM_WITH_TWO_FINGER, ZOOM_WITH_ICON, DELETE, FLIP_HORIZONTAL, CLICK
    }


    public interface StickerOperationListener {
    }

}

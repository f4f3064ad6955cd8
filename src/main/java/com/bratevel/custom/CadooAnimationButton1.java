/*
 * Scales the button to 85 percent over 100 ms when pressed and back to full size when it is
 * released or the gesture is cancelled.
 */
package com.bratevel.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

/**
 * The editor's round menu button: shrinks a little while pressed and springs back on release.
 */
public class CadooAnimationButton1 extends ImageButton {

    public CadooAnimationButton1(Context context) {
        super(context);
    }

    public CadooAnimationButton1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            animate().scaleX(0.85f).scaleY(0.85f).setDuration(100).start();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            animate().scaleX(1f).scaleY(1f).setDuration(100).start();
        }
        // The animation is only visual; super still handles presses and clicks.
        return super.onTouchEvent(event);
    }
}

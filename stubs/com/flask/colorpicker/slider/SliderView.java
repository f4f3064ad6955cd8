// Part of the colour picker stand-in: the bar shared by its lightness (com.flask.colorpicker.slider.LightnessSlider) and
// alpha (com.flask.colorpicker.slider.AlphaSlider) sliders. It draws a gradient for the current colour with a handle at
// the value (0..1) and moves the handle on touch, telling the picker.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

public abstract class SliderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int color = Color.WHITE;
    protected float value = 1f;
    /** The picker this slider drives; set by the picker. */
    public ColorPickerView picker;

    protected SliderView(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        value = valueOf(color);
        invalidate();
    }

    protected abstract float valueOf(int color);

    protected abstract int startColor();

    protected abstract int endColor();

    protected abstract void changed(float value);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int act = event.getActionMasked();
        if (act != MotionEvent.ACTION_DOWN && act != MotionEvent.ACTION_MOVE && act != MotionEvent.ACTION_UP) return false;
        float inset = getHeight() / 2f;
        value = Math.max(0f, Math.min(1f, (event.getX() - inset) / Math.max(1f, getWidth() - 2 * inset)));
        invalidate();
        if (picker != null) changed(value);
        if (act == MotionEvent.ACTION_UP) performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), inset = h / 2f, w = getWidth() - 2 * inset;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(inset, 0, inset + w, 0, startColor(), endColor(), Shader.TileMode.CLAMP));
        canvas.drawRect(inset, h * 0.35f, inset + w, h * 0.65f, paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(inset + value * w, h / 2f, h * 0.35f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(inset + value * w, h / 2f, h * 0.35f, paint);
    }
}

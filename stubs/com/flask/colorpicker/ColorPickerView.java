// Stand-in for the colour picker's wheel view (com.flask.colorpicker.ColorPickerView): draws a hue/saturation wheel through its
// renderer and picks on touch (hue by angle, saturation by distance from the centre); lightness and
// alpha come from the sliders linked to it. Each change updates the sliders, the hex field, the
// preview of the current colour slot and that slot; a finished touch tells the selection listeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheel is continuous: a touch sets hue from the angle and saturation from the distance as
 * they are. The library instead snaps the touch to the nearest of the colour circles its renderer
 * drew, so in this stub density only changes what is drawn.
 */
public class ColorPickerView extends View {

    /** Wheel kinds. */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private com.flask.colorpicker.renderer.FlowerColorWheelRenderer renderer;
    private int density = 10;
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    private Integer[] colors = {null};
    private int slot;
    private com.flask.colorpicker.slider.LightnessSlider lightnessSlider;
    private com.flask.colorpicker.slider.AlphaSlider alphaSlider;
    private EditText colorEdit;
    private LinearLayout previewRow;
    private boolean editing;
    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setRenderer(com.flask.colorpicker.renderer.FlowerColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    /** The colour slots and the one being edited, whose colour the wheel takes. */
    public void setInitialColors(Integer[] colors, int selected) {
        this.colors = colors;
        slot = selected;
        if (selected < colors.length && colors[selected] != null) setColor(colors[selected]);
    }

    public void setLightnessSlider(com.flask.colorpicker.slider.LightnessSlider slider) {
        lightnessSlider = slider;
        slider.picker = this;
        slider.setColor(getSelectedColor());
    }

    public void setAlphaSlider(com.flask.colorpicker.slider.AlphaSlider slider) {
        alphaSlider = slider;
        slider.picker = this;
        slider.setColor(getSelectedColor());
    }

    /** Shows the hex field; a valid colour typed there moves the wheel. */
    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        edit.setVisibility(View.VISIBLE);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editing) return;
                int parsed;
                try {
                    parsed = Color.parseColor(s.toString());
                } catch (IllegalArgumentException notYetAColour) {
                    return;
                }
                editing = true;
                setColor(parsed);
                editing = false;
            }
        });
        showHex(getSelectedColor());
    }

    /** The preview row: one preview per colour slot; tapping one makes it the slot being edited. */
    public void setColorPreview(LinearLayout row, Integer selected) {
        previewRow = row;
        if (selected != null) slot = selected;
        for (int k = 0; k < row.getChildCount(); k++) {
            final int index = k;
            row.getChildAt(k).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    slot = index;
                    if (index < colors.length && colors[index] != null) setColor(colors[index]);
                }
            });
        }
    }

    public int getSelectedColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public Integer[] getAllColors() {
        return colors;
    }

    public void setLightness(float lightness) {
        hsv[2] = lightness;
        changed();
    }

    public void setAlphaValue(float value) {
        alpha = Math.round(value * 255);
        changed();
    }

    private void setColor(int color) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        changed();
    }

    private void showHex(int color) {
        if (colorEdit == null || editing) return;
        editing = true;
        colorEdit.setText(alphaSlider != null ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF));
        editing = false;
    }

    private void changed() {
        int color = getSelectedColor();
        if (slot < colors.length) colors[slot] = color;
        if (lightnessSlider != null) lightnessSlider.setColor(color);
        if (alphaSlider != null) alphaSlider.setColor(color);
        showHex(color);
        if (previewRow != null && slot < previewRow.getChildCount()) {
            ImageView preview = previewRow.getChildAt(slot).findViewById(R.id.image_preview);
            if (preview != null) preview.setImageDrawable(new ColorDrawable(color));
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(280 * getResources().getDisplayMetrics().density) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, resolveSize(w, heightMeasureSpec));
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int act = event.getActionMasked();
        if (act != MotionEvent.ACTION_DOWN && act != MotionEvent.ACTION_MOVE && act != MotionEvent.ACTION_UP) return false;
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hsv[1] = (float) Math.min(1.0, Math.hypot(dx, dy) / Math.max(1f, radius()));
        changed();
        if (act == MotionEvent.ACTION_UP) {
            int color = getSelectedColor();
            for (OnColorSelectedListener listener : listeners) listener.onColorSelected(color);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        if (renderer != null) renderer.draw(canvas, cx, cy, r, density, hsv[2], alpha);
        double angle = Math.toRadians(hsv[0]);
        float x = cx + (float) (hsv[1] * r * Math.cos(angle)), y = cy + (float) (hsv[1] * r * Math.sin(angle));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getSelectedColor());
        canvas.drawCircle(x, y, r / 12, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 60);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, r / 12, paint);
    }
}

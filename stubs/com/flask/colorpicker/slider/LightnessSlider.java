// Stand-in for the colour picker's lightness slider (com.flask.colorpicker.slider.LightnessSlider): from black to the colour at full
// lightness; moving it sets the picker's lightness.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;

public class LightnessSlider extends SliderView {
    private final float[] hsv = new float[3];

    public LightnessSlider(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    @Override
    protected int startColor() {
        return Color.BLACK;
    }

    @Override
    protected int endColor() {
        Color.colorToHSV(color, hsv);
        hsv[2] = 1f;
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void changed(float value) {
        picker.setLightness(value);
    }
}

// Stand-in for the colour picker's alpha slider (com.flask.colorpicker.slider.AlphaSlider): from transparent to the opaque
// colour; moving it sets the picker's alpha.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;

public class AlphaSlider extends SliderView {
    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        return Color.alpha(color) / 255f;
    }

    @Override
    protected int startColor() {
        return color & 0x00FFFFFF;
    }

    @Override
    protected int endColor() {
        return color | 0xFF000000;
    }

    @Override
    protected void changed(float value) {
        picker.setAlphaValue(value);
    }
}

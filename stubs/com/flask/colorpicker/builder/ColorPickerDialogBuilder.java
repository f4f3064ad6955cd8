// Stand-in for the colour picker's dialog builder (com.flask.colorpicker.builder.ColorPickerDialogBuilder): an alert-dialog
// builder (alertBuilder) whose view is a vertical container (pickerContainer) holding the colour wheel
// (colorPickerView); the caller adds the lightness slider, alpha slider, hex field (colorEdit) and
// preview row (colorPreview) when the matching is...Enabled flag is set. initialColor holds the
// colour slots (the first starts white), pickerCount the number of previews.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {
    public final android.support.v7.app.AlertDialog.Builder alertBuilder;
    public final LinearLayout pickerContainer;
    public final ColorPickerView colorPickerView;
    public com.flask.colorpicker.slider.LightnessSlider lightnessSlider;
    public com.flask.colorpicker.slider.AlphaSlider alphaSlider;
    public EditText colorEdit;
    public LinearLayout colorPreview;
    public boolean isLightnessSliderEnabled = true;
    public boolean isAlphaSliderEnabled = true;
    public boolean isColorEditEnabled = true;
    public boolean isPreviewEnabled = true;
    public int pickerCount = 1;
    public Integer[] initialColor = {Color.WHITE, null, null, null, null};

    public ColorPickerDialogBuilder(Context context) {
        alertBuilder = new android.support.v7.app.AlertDialog.Builder(context);
        Context ctx = alertBuilder.getContext();
        int pad = getDimensionAsPx(ctx, com.flask.colorpicker.R.dimen.default_slider_height) / 3;
        pickerContainer = new LinearLayout(ctx);
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        pickerContainer.setPadding(pad, pad, pad, 0);
        colorPickerView = new ColorPickerView(ctx);
        pickerContainer.addView(colorPickerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        alertBuilder.setView(pickerContainer);
    }

    public static int getDimensionAsPx(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /** Index of the last filled colour slot, 0 when none is. */
    public Integer getStartOffset(Integer[] colors) {
        int start = 0;
        for (int k = 0; k < colors.length; k++) {
            if (colors[k] != null) start = k;
        }
        return start;
    }

    /** Colour of that slot, white when it is empty. */
    public int getStartColor(Integer[] colors) {
        int start = getStartOffset(colors);
        return colors.length > start && colors[start] != null ? colors[start] : Color.WHITE;
    }
}

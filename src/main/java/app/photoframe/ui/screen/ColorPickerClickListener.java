/*
 * Opens a colour wheel dialog for the text colour. It hides the keyboard, then fills a
 * ColorPickerDialogBuilder by hand: title, flower renderer, ok and cancel buttons, initial
 * colours, and whichever lightness, alpha, hex-edit and preview views the builder has enabled.
 * Last, it shows the dialog. Pressing ok hands the picked colour to PickerOkListener, which stores
 * it in AppConfig.textColor and colours the edit text given to the constructor. The
 * wheel-selection and cancel listeners do nothing, so only ok changes state.
 */
package app.photoframe.ui.screen;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.app.AlertController;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.R;

import app.util.AppConfig;

import com.bratevel.LadooMainActivity1;

public class ColorPickerClickListener implements View.OnClickListener {

    public final LadooMainActivity1 activity;
    public final EditText editText;

    public ColorPickerClickListener(LadooMainActivity1 activity, EditText editText) {

        this.activity = activity;
        this.editText = editText;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        // The clicked view's window token is used, so the keyboard of that window is hidden before
        // the dialog appears. isActive() makes the call run only when an input method is active.
        InputMethodManager inMgr = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inMgr.isActive()) {
            inMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Every later step writes into this builder's public fields, its alertBuilder params or
        // its pickerContainer. The dialog is created only at the very end.
        com.flask.colorpicker.builder.ColorPickerDialogBuilder builder = new com.flask.colorpicker.builder.ColorPickerDialogBuilder(this.activity);

        // The title goes straight into the alert params P, the same object the button texts and
        // listeners are written to below.
        builder.alertBuilder.P.mTitle = "Choose color";

        // Set the renderer to be used: the flower wheel (ColorPickerView.WHEEL_TYPE.FLOWER)
        com.flask.colorpicker.renderer.FlowerColorWheelRenderer renderer = new com.flask.colorpicker.renderer.FlowerColorWheelRenderer();

        builder.colorPickerView.setRenderer(renderer);

        // Set the density of color wheel (flower petals number).
        builder.colorPickerView.setDensity(16);

        //Add listener for wheel color selection
        ColorSelectListener colorSelectListener = new ColorSelectListener();
        // ColorSelectListener ignores live wheel selections, so a colour takes effect only through
        // ok.
        builder.colorPickerView.addOnColorSelectedListener(colorSelectListener);

        //Add listener for "Ok" button
        PickerOkListener dialogListener = new PickerOkListener();
        android.support.v7.app.AlertDialog.Builder compatBuilder = builder.alertBuilder;
        // The positive button gets this wrapper of builder and dialogListener, not
        // PickerOkListener itself. PickerOkListener's onClick takes the selected colour and all
        // colours, which a plain DialogInterface button listener does not receive.
        com.flask.colorpicker.builder.PositiveButtonListener r = new com.flask.colorpicker.builder.PositiveButtonListener(builder, dialogListener);
        AlertController.AlertParams p = compatBuilder.P;
        // Text and listener must both be in P before create() runs, because AlertDialog.Builder
        // applies its params when the dialog is created.
        p.mPositiveButtonText = "ok";
        p.mPositiveButtonListener = r;



        //Add listener for "Cancel" button
        PickerDialogButtonListener onClickListenerdialog = new PickerDialogButtonListener();
        // dialogBuilder is builder.alertBuilder, as for the ok button, so both buttons end up on
        // one dialog.
        android.support.v7.app.AlertDialog.Builder dialogBuilder = builder.alertBuilder;
        AlertController.AlertParams P = dialogBuilder.P;
        P.mNegativeButtonText = "cancel";
        // PickerDialogButtonListener has an empty body, so cancel only closes the dialog and
        // leaves AppConfig.textColor as it was.
        P.mNegativeButtonListener = onClickListenerdialog;

        // This context inflates every optional view below and converts the slider height to
        // pixels.
        Context context = dialogBuilder.getContext();

        ColorPickerView colorPickerView = builder.colorPickerView;
        Integer[] numArr = builder.initialColor;
        // The wheel starts on builder.initialColor, at the offset getStartOffset picks from that
        // array. The preview block reuses the same offset.
        colorPickerView.setInitialColors(numArr, builder.getStartOffset(numArr).intValue());

        // Each optional block builds its view, adds it to pickerContainer and links it to the
        // picker view. Views are added in block order: lightness, alpha, hex edit, preview.
        if (builder.isLightnessSliderEnabled) {
            // -1 is MATCH_PARENT for the width. The height is the library's default slider height
            // in pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    -1,
                    com.flask.colorpicker.builder.ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));

            builder.lightnessSlider = new com.flask.colorpicker.slider.LightnessSlider(context);
            builder.lightnessSlider.setLayoutParams(params);
            builder.pickerContainer.addView(builder.lightnessSlider);
            builder.colorPickerView.setLightnessSlider(builder.lightnessSlider);
            // The slider starts on the same start colour as the wheel.
            builder.lightnessSlider.setColor(builder.getStartColor(builder.initialColor));
        }

        if (builder.isAlphaSliderEnabled) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    -1,
                    com.flask.colorpicker.builder.ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));

            builder.alphaSlider = new com.flask.colorpicker.slider.AlphaSlider(context);
            builder.alphaSlider.setLayoutParams(params);
            builder.pickerContainer.addView(builder.alphaSlider);
            // Linked like the lightness slider, and also started on the start colour.
            builder.colorPickerView.setAlphaSlider(builder.alphaSlider);
            builder.alphaSlider.setColor(builder.getStartColor(builder.initialColor));
        }

        if (builder.isColorEditEnabled) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // The hex field is inflated hidden (GONE), single-line, before it is sized and added.
            builder.colorEdit = (EditText) View.inflate(context, R.layout.picker_edit, null);
            builder.colorEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            builder.colorEdit.setSingleLine();
            builder.colorEdit.setVisibility(View.GONE);

            // Hex input is #AARRGGBB with alpha, #RRGGBB without
            int length = builder.isAlphaSliderEnabled ? 9 : 7;
            // With the alpha slider on, #FF00FF00 is 9 characters. Without it, #00FF00 is 7, so a
            // typed alpha byte cannot fit.
            builder.colorEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

            builder.pickerContainer.addView(builder.colorEdit, params);
            // shown is the start colour as ARGB. Without alpha, the mask drops the top byte:
            // 0xFF336699 becomes 0x336699 and shows as #336699.
            int shown = builder.getStartColor(builder.initialColor);
            builder.colorEdit.setText(builder.isAlphaSliderEnabled ? String.format("#%08X", shown)
                    : String.format("#%06X", shown & 0xFFFFFF));
            // The field is linked only after its text has been set from the start colour.
            builder.colorPickerView.setColorEdit(builder.colorEdit);
        }

        // The preview row is added hidden, filled with one swatch per usable initial colour, then
        // made visible.
        if (builder.isPreviewEnabled) {
            builder.colorPreview = (LinearLayout) View.inflate(context, R.layout.color_preview, null);
            builder.colorPreview.setVisibility(View.GONE);
            builder.pickerContainer.addView(builder.colorPreview);

            if (builder.initialColor.length == 0) {
                ((ImageView) View.inflate(context, R.layout.color_selector, null)).setImageDrawable(new ColorDrawable(Color.WHITE));
            } else {
                // The loop stops at the array's end, at pickerCount, or at the first null entry,
                // whichever comes first. For example, with pickerCount 3 and colours {red, null,
                // blue}, only red gets a swatch.
                for (int i = 0; i < builder.initialColor.length && i < builder.pickerCount && builder.initialColor[i] != null; i++) {
                    LinearLayout preview = (LinearLayout) View.inflate(context, R.layout.color_selector, null);
                    ((ImageView) preview.findViewById(R.id.image_preview)).setImageDrawable(new ColorDrawable(builder.initialColor[i]));
                    builder.colorPreview.addView(preview);
                }
            }
            builder.colorPreview.setVisibility(View.VISIBLE);
            // Passes the same start offset the wheel was given, so the marked swatch matches the
            // wheel's starting colour.
            builder.colorPickerView.setColorPreview(builder.colorPreview, builder.getStartOffset(builder.initialColor));


        }


        // The dialog is shown only after all optional views are in builder.pickerContainer.
        dialogBuilder.create().show();
    }


    /**
     * Cancel button listener. Its empty body means cancel changes no colour state.
     */
    class PickerDialogButtonListener implements DialogInterface.OnClickListener {

        public PickerDialogButtonListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    /**
     * OK of the picker: the chosen colour becomes the text colour, kept in AppConfig.textColor
     * where the text dialog reads it, and shown on the edit text at once.
     */
    public class PickerOkListener implements com.flask.colorpicker.builder.ColorPickerClickListener {
        @Override
        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
            // selectedColor is an ARGB int. A picked value of 0 is later replaced with
            // colorPrimary by TextApplyClickListener, which treats textColor 0 that way.
            AppConfig.textColor = selectedColor;
            editText.setTextColor(selectedColor);
        }
    }

    /**
     * Receives every wheel selection but ignores it, so only ok commits a colour.
     */
    public class ColorSelectListener implements OnColorSelectedListener {
        public void onColorSelected(int selectedColor) {
        }
    }
}

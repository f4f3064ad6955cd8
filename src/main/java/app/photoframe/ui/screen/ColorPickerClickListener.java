package app.photoframe.ui.screen;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.app.AlertController;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import c.f.a.e_2;
import c.f.a.g;
import c.f.a.h;
import c.f.a.j;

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
        // Hides the keyboard, only when an input method is active, before the picker dialog opens.
        InputMethodManager inMgr = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inMgr.isActive()) {
            inMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        c.f.a.a.c_2 builder = new c.f.a.a.c_2(this.activity);

        builder.a.a_5.f = "Choose color";

        // Set the renderer to be used: the flower wheel (e_2.a_2.FLOWER)
        c.f.a.b.c_2 renderer = new c.f.a.b.c_2();

        builder.c_4.setRenderer(renderer);

        // Set the density of color wheel (flower petals number).
        builder.c_4.setDensity(16);

        //Add listener for wheel color selection
        ColorSelectListener colorSelectListener = new ColorSelectListener();
        builder.c_4.a(colorSelectListener);

        //Add listener for "Ok" button
        PickerDialogCancelListener dialogListener = new PickerDialogCancelListener();
        a.b.g.a.l.a_2 compatBuilder = builder.a;
        c.f.a.a.b_2 r = new c.f.a.a.b_2(builder, dialogListener);
        AlertController.a_2 p = compatBuilder.a_5;
        p.i = "ok";
        p.k = r;



        //Add listener for "Cancel" button
        PickerDialogButtonListener onClickListenerdialog = new PickerDialogButtonListener();
        // dialogBuilder is the same builder.a used for the ok button, so both buttons end up on
        // one dialog.
        a.b.g.a.l.a_2 dialogBuilder = builder.a;
        AlertController.a_2 P = dialogBuilder.a_5;
        P.l = "cancel";
        P.n = onClickListenerdialog;

        // Every slider, hex field and preview below is created or inflated with this context.
        Context context = dialogBuilder.b();

        e_2 colorPickerView = builder.c_4;
        Integer[] numArr = builder.n;
        colorPickerView.a(numArr, builder.b(numArr).intValue());

        if (builder.h_3) {
            // Width -1 is MATCH_PARENT; height comes from the default_slider_height dimension.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    -1,
                    c.f.a.a.c_2.a(context, h.default_slider_height));

            builder.d = new c.f.a.c.c_2(context);
            builder.d.setLayoutParams(params);
            builder.b.addView(builder.d);
            builder.c_4.setLightnessSlider(builder.d);
            builder.d.setColor(builder.a(builder.n));
        }

        if (builder.i) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    -1,
                    c.f.a.a.c_2.a(context, h.default_slider_height));

            builder.e = new c.f.a.c.b_2(context);
            builder.e.setLayoutParams(params);
            builder.b.addView(builder.e);
            builder.c_4.setAlphaSlider(builder.e);
            builder.e.setColor(builder.a(builder.n));
        }

        if (builder.j) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            builder.f = (EditText) View.inflate(context, j.picker_edit, null);
            builder.f.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            builder.f.setSingleLine();
            builder.f.setVisibility(View.GONE);

            // Hex input is #AARRGGBB with alpha, #RRGGBB without
            int length = builder.i ? 9 : 7;
            // setFilters replaces the whole filter array, so from here on only this length limit
            // applies and the AllCaps filter is dropped.
            builder.f.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

            builder.b.addView(builder.f, params);
            int shown = builder.a(builder.n);
            builder.f.setText(builder.i ? String.format("#%08X", shown)
                    : String.format("#%06X", shown & 0xFFFFFF));
            builder.c_4.setColorEdit(builder.f);
        }

        if (builder.k) {
            // The preview row stays hidden while previews are added and becomes visible once
            // filled.
            builder.g = (LinearLayout) View.inflate(context, j.color_preview, null);
            builder.g.setVisibility(View.GONE);
            builder.b.addView(builder.g);

            // ColorDrawable(-1) is 0xFFFFFFFF, opaque white.
            if (builder.n.length == 0) {
                ((ImageView) View.inflate(context, j.color_selector, null)).setImageDrawable(new ColorDrawable(-1));
            } else {
                // Stops at the end of n, after l previews, or at the first null entry; e.g. n =
                // {red, null, blue} with l = 5 yields one preview.
                for (int i = 0; i < builder.n.length && i < builder.l && builder.n[i] != null; i++) {
                    LinearLayout preview = (LinearLayout) View.inflate(context, j.color_selector, null);
                    ((ImageView) preview.findViewById(c.f.a.i.image_preview)).setImageDrawable(new ColorDrawable(builder.n[i]));
                    builder.g.addView(preview);
                }
            }
            builder.g.setVisibility(View.VISIBLE);
            builder.c_4.a(builder.g, builder.b(builder.n));


        }


        // The dialog is shown only after all optional views have been added to builder.b.
        dialogBuilder.a().show();
    }


    class PickerDialogButtonListener implements DialogInterface.OnClickListener {

        public PickerDialogButtonListener() {
        }

        /**
         * Does nothing, so cancel only closes the dialog, which AlertDialog buttons do by default.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    /**
     * OK of the picker: the chosen colour becomes the text colour, kept in AppConfig.textColor
     * where the text dialog reads it, and shown on the edit text at once.
     */
    public class PickerDialogCancelListener implements c.f.a.a.a_2 {
        @Override
        public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
            AppConfig.textColor = selectedColor;
            editText.setTextColor(selectedColor);
        }
    }

    public class ColorSelectListener implements g {
        public void a(int selectedColor) {
        }
    }
}

// Stand-in for the colour picker's OK button handler (com.flask.colorpicker.builder.PositiveButtonListener): hands the wheel's colour to the
// caller's OK listener.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public class PositiveButtonListener implements DialogInterface.OnClickListener {
    private final ColorPickerDialogBuilder builder;
    private final ColorPickerClickListener listener;

    public PositiveButtonListener(ColorPickerDialogBuilder builder, ColorPickerClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, builder.colorPickerView.getSelectedColor(), builder.colorPickerView.getAllColors());
    }
}

// Stand-in for the colour picker's OK listener (com.flask.colorpicker.builder.ColorPickerClickListener): onClick(dialog,
// colour, colours) gets the chosen colour and every colour slot when OK is pressed.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    default void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
    }
}

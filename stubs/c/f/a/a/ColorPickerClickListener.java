// Stand-in for the colour picker's OK listener (c.f.a.a.ColorPickerClickListener): onClick(dialog,
// colour, colours) gets the chosen colour and every colour slot when OK is pressed.
package c.f.a.a;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    default void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
    }
}

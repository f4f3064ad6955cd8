// Stand-in for the colour picker's OK listener (c.f.a.a.a_2): a(dialog, colour, colours) gets the
// chosen colour and every colour slot when OK is pressed.
package c.f.a.a;

import android.content.DialogInterface;

public interface a_2 {
    default void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
    }
}

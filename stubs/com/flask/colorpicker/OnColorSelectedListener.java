// Stand-in for the colour picker's selection listener (com.flask.colorpicker.OnColorSelectedListener): onColorSelected(colour) when a colour is picked
// on the wheel.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}

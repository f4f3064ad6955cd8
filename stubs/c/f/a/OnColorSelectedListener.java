// Stand-in for the colour picker's selection listener (c.f.a.OnColorSelectedListener): onColorSelected(colour) when a colour is picked
// on the wheel.
package c.f.a;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}

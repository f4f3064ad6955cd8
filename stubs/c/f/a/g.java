// Stand-in for the colour picker's selection listener (c.f.a.g): a(colour) when a colour is picked
// on the wheel.
package c.f.a;

public interface g {
    void a(int selectedColor);
}

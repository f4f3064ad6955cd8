// Stand-in for the colour picker's own R.id (c.f.a.i), pointing at the app's resources
// (layout/lib_color_selector.xml).
package c.f.a;

public final class i {
    public static final int image_preview = com.bratevel.sports.photoeditor.R.id.image_preview;
}

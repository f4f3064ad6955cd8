// Stand-in for the colour picker's own R.dimen (c.f.a.h), pointing at the app's resources
// (values/libs.xml).
package c.f.a;

public final class h {
    public static final int default_slider_height = com.bratevel.sports.photoeditor.R.dimen.default_slider_height;
}

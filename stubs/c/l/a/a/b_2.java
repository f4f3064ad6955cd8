// Stand-in for the floating action menu's own R.dimen (c.l.a.a.b_2), pointing at the app's
// resources (values/libs.xml).
package c.l.a.a;

public final class b_2 {
    public static final int action_menu_radius = com.bratevel.sports.photoeditor.R.dimen.action_menu_radius;
}

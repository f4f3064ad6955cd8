// Stand-in for the floating action menu's own R (c.l.a.a.R), its dimen pointing at the app's
// resources (values/libs.xml).
package c.l.a.a;

public final class R {
    public static final class dimen {
        public static final int action_menu_radius = com.bratevel.sports.photoeditor.R.dimen.action_menu_radius;
    }
}

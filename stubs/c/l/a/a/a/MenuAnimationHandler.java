// Stand-in for the floating action menu's animation handler base (c.l.a.a.a.MenuAnimationHandler):
// menu is the menu it animates; animateMenuOpening and animateMenuClosing move the items from / to
// the main button's centre; each item's animation ends in restoreSubActionViewAfterAnimation, which
// puts the item in place (OPENING) or removes it (CLOSING).
package c.l.a.a.a;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import c.l.a.a.FloatingActionMenu;

public abstract class MenuAnimationHandler {

    public enum ActionType {
        OPENING, CLOSING
    }

    public FloatingActionMenu menu;
    private int running;

    public abstract void animateMenuOpening(Point center);

    public abstract void animateMenuClosing(Point center);

    public boolean isAnimating() {
        return running > 0;
    }

    protected void started() {
        running++;
    }

    protected void ended(FloatingActionMenu.Item item, ActionType type) {
        running--;
        restoreSubActionViewAfterAnimation(item, type);
    }

    /** Clears the animation's transform and puts the item at its place, or on the centre and out of the content. */
    public void restoreSubActionViewAfterAnimation(FloatingActionMenu.Item item, ActionType type) {
        View view = item.view;
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setAlpha(1f);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (type == ActionType.OPENING) {
            lp.setMargins(item.x, item.y, 0, 0);
            view.setLayoutParams(lp);
        } else {
            Point center = menu.getActionViewCenter();
            lp.setMargins(center.x - item.width / 2, center.y - item.height / 2, 0, 0);
            view.setLayoutParams(lp);
            ((ViewGroup) menu.getActivityContentView()).removeView(view);
        }
    }
}

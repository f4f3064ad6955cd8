// Stand-in for the floating action menu's default animation handler
// (c.l.a.a.a.DefaultAnimationHandler): items fly out from the main button to their places, turning
// and fading in, and back in to it, fading out; each item's end is reported through
// restoreSubActionViewAfterAnimation when its animation finishes.
package c.l.a.a.a;

import android.graphics.Point;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import c.l.a.a.FloatingActionMenu;

public class DefaultAnimationHandler extends MenuAnimationHandler {
    private static final long DURATION = 400;

    @Override
    public void animateMenuOpening(Point center) {
        for (final FloatingActionMenu.Item item : menu.items) {
            View view = item.view;
            view.setScaleX(0f);
            view.setScaleY(0f);
            started();
            view.animate()
                    .translationX(item.x - (center.x - item.width / 2))
                    .translationY(item.y - (center.y - item.height / 2))
                    .rotation(360f).scaleX(1f).scaleY(1f).alpha(1f)
                    .setDuration(DURATION)
                    .setInterpolator(new OvershootInterpolator(0.9f))
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            ended(item, ActionType.OPENING);
                        }
                    });
        }
    }

    @Override
    public void animateMenuClosing(Point center) {
        for (final FloatingActionMenu.Item item : menu.items) {
            started();
            item.view.animate()
                    .translationX((center.x - item.width / 2) - item.x)
                    .translationY((center.y - item.height / 2) - item.y)
                    .rotation(-360f).scaleX(0f).scaleY(0f).alpha(0f)
                    .setDuration(DURATION)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            ended(item, ActionType.CLOSING);
                        }
                    });
        }
    }
}

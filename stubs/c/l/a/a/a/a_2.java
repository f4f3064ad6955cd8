// Stand-in for the floating action menu's default animation handler (c.l.a.a.a.a_2): items fly out
// from the main button to their places, turning and fading in, and back in to it, fading out; each
// item's end is reported through a(item, type) when its animation finishes.
package c.l.a.a.a;

import android.graphics.Point;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

public class a_2 extends b_2 {
    private static final long DURATION = 400;

    @Override
    public void a(Point center) {
        for (final c.l.a.a.a_2.b_2 item : a.items) {
            View view = item.e;
            view.setScaleX(0f);
            view.setScaleY(0f);
            started();
            view.animate()
                    .translationX(item.a - (center.x - item.c / 2))
                    .translationY(item.b - (center.y - item.d / 2))
                    .rotation(360f).scaleX(1f).scaleY(1f).alpha(1f)
                    .setDuration(DURATION)
                    .setInterpolator(new OvershootInterpolator(0.9f))
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            ended(item, b_2.a_2.OPENING);
                        }
                    });
        }
    }

    @Override
    public void b(Point center) {
        for (final c.l.a.a.a_2.b_2 item : a.items) {
            started();
            item.e.animate()
                    .translationX((center.x - item.c / 2) - item.a)
                    .translationY((center.y - item.d / 2) - item.b)
                    .rotation(-360f).scaleX(0f).scaleY(0f).alpha(0f)
                    .setDuration(DURATION)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            ended(item, b_2.a_2.CLOSING);
                        }
                    });
        }
    }
}

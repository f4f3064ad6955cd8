// Stand-in for the floating action menu's animation handler base (c.l.a.a.a.b_2): a is the menu;
// a(Point) animates opening and b(Point) closing from / to the main button's centre; each item's
// animation ends through a(item, OPENING / CLOSING), which puts the item in place or removes it.
package c.l.a.a.a;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class b_2 {

    public enum a_2 {
        OPENING, CLOSING
    }

    public c.l.a.a.a_2 a;
    private int running;

    public abstract void a(Point center);

    public abstract void b(Point center);

    public boolean isAnimating() {
        return running > 0;
    }

    protected void started() {
        running++;
    }

    protected void ended(c.l.a.a.a_2.b_2 item, a_2 type) {
        running--;
        a(item, type);
    }

    /** Clears the animation's transform and puts the item at its place, or on the centre and out of the content. */
    public void a(c.l.a.a.a_2.b_2 item, a_2 type) {
        View view = item.e;
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setAlpha(1f);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (type == a_2.OPENING) {
            lp.setMargins(item.a, item.b, 0, 0);
            view.setLayoutParams(lp);
        } else {
            Point center = a.a();
            lp.setMargins(center.x - item.c / 2, center.y - item.d / 2, 0, 0);
            view.setLayoutParams(lp);
            ((ViewGroup) a.b()).removeView(view);
        }
    }
}

// Stand-in for the floating action menu (c.l.a.a.a_2): a tap on the main button opens or closes a
// fan of sub-buttons, laid out on an arc (from the start to the end angle, at the given radius)
// around the main button in the activity's content view. i tells whether it is open, a(boolean)
// closes it; the state listener g hears b() on opening and a() on closing; with animation, the
// handler moves the items and is told of each one when its animation ends.
package c.l.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class a_2 {

    /** Hears the menu open (b) and close (a). */
    public interface d_2 {
        void a(a_2 menu);

        void b(a_2 menu);
    }

    /** A menu item: a and b its left and top in the content view, c and d its size, e its view. */
    public static class b_2 {
        public int a;
        public int b;
        public int c;
        public int d;
        public View e;

        public b_2(View view, int width, int height) {
            e = view;
            c = width;
            d = height;
        }
    }

    private final View mainButton;
    private final int startAngle;
    private final int endAngle;
    private final int radius;
    public final List<b_2> items;
    private final c.l.a.a.a.b_2 handler;
    private final boolean animated;
    public d_2 g;
    public boolean i;

    public a_2(View mainButton, int startAngle, int endAngle, int radius, List<b_2> items,
               c.l.a.a.a.b_2 handler, boolean animated, d_2 listener) {
        this.mainButton = mainButton;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.radius = radius;
        this.items = items;
        this.handler = handler;
        this.animated = animated;
        this.g = listener;
        if (handler != null) handler.a = this;
        mainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (i) a(a_2.this.animated);
                else open(a_2.this.animated);
            }
        });
    }

    private boolean animating() {
        return handler != null && handler.isAnimating();
    }

    public void open(boolean animate) {
        if (i || animating()) return;
        Point center = a();
        ViewGroup content = (ViewGroup) b();
        boolean fullCircle = Math.abs(endAngle - startAngle) % 360 == 0;
        int gaps = fullCircle || items.size() < 2 ? items.size() : items.size() - 1;
        float step = gaps == 0 ? 0 : (endAngle - startAngle) / (float) gaps;
        boolean withHandler = animate && handler != null;
        for (int n = 0; n < items.size(); n++) {
            b_2 item = items.get(n);
            View view = item.e;
            ViewGroup.LayoutParams old = view.getLayoutParams();
            if (item.c == 0 || item.d == 0) {
                if (old != null && old.width > 0 && old.height > 0) {
                    item.c = old.width;
                    item.d = old.height;
                } else {
                    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    item.c = view.getMeasuredWidth();
                    item.d = view.getMeasuredHeight();
                }
            }
            double angle = Math.toRadians(startAngle + step * n);
            item.a = center.x + (int) Math.round(radius * Math.cos(angle)) - item.c / 2;
            item.b = center.y + (int) Math.round(radius * Math.sin(angle)) - item.d / 2;
            FrameLayout.LayoutParams lp = old instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) old : new FrameLayout.LayoutParams(item.c, item.d);
            lp.width = item.c;
            lp.height = item.d;
            lp.gravity = Gravity.TOP | Gravity.LEFT;
            if (withHandler) {
                // Starts hidden on the main button; the handler moves it out.
                lp.setMargins(center.x - item.c / 2, center.y - item.d / 2, 0, 0);
                view.setAlpha(0f);
            } else {
                lp.setMargins(item.a, item.b, 0, 0);
            }
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            content.addView(view, lp);
        }
        if (withHandler) handler.a(center);
        i = true;
        if (g != null) g.b(this);
    }

    /** Closes the menu. */
    public void a(boolean animate) {
        if (!i || animating()) return;
        if (animate && handler != null) {
            handler.b(a());
        } else {
            ViewGroup content = (ViewGroup) b();
            for (b_2 item : items) content.removeView(item.e);
        }
        i = false;
        if (g != null) g.a(this);
    }

    /** Centre of the main button in the content view. */
    public Point a() {
        int[] button = new int[2], content = new int[2];
        mainButton.getLocationInWindow(button);
        b().getLocationInWindow(content);
        return new Point(button[0] - content[0] + mainButton.getWidth() / 2, button[1] - content[1] + mainButton.getHeight() / 2);
    }

    /** The activity's content view. */
    public View b() {
        Context context = mainButton.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content)
                : mainButton.getRootView().findViewById(android.R.id.content);
    }
}

// Stand-in for the floating action menu (c.l.a.a.FloatingActionMenu): a tap on the main button opens
// or closes a fan of sub-buttons, laid out on an arc (from the start to the end angle, at the given
// radius) around the main button in the activity's content view. The state listener hears each
// opening and closing; with animation, the handler moves the items and is told of each one when
// its animation ends.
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

import c.l.a.a.a.MenuAnimationHandler;

public class FloatingActionMenu {

    /** Hears the menu open and close. */
    public interface MenuStateChangeListener {
        void onMenuClosed(FloatingActionMenu menu);

        void onMenuOpened(FloatingActionMenu menu);
    }

    /** A menu item: its left and top in the content view, its size and its view. */
    public static class Item {
        public int x;
        public int y;
        public int width;
        public int height;
        public View view;

        public Item(View view, int width, int height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }
    }

    private final View mainButton;
    private final int startAngle;
    private final int endAngle;
    private final int radius;
    public final List<Item> items;
    private final MenuAnimationHandler handler;
    private final boolean animated;
    private MenuStateChangeListener stateChangeListener;
    private boolean open;

    public FloatingActionMenu(View mainButton, int startAngle, int endAngle, int radius, List<Item> items,
               MenuAnimationHandler handler, boolean animated, MenuStateChangeListener listener) {
        this.mainButton = mainButton;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.radius = radius;
        this.items = items;
        this.handler = handler;
        this.animated = animated;
        this.stateChangeListener = listener;
        if (handler != null) handler.menu = this;
        mainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (open) close(FloatingActionMenu.this.animated);
                else open(FloatingActionMenu.this.animated);
            }
        });
    }

    public boolean isOpen() {
        return open;
    }

    public void setStateChangeListener(MenuStateChangeListener listener) {
        stateChangeListener = listener;
    }

    private boolean animating() {
        return handler != null && handler.isAnimating();
    }

    public void open(boolean animate) {
        if (open || animating()) return;
        Point center = getActionViewCenter();
        ViewGroup content = (ViewGroup) getActivityContentView();
        boolean fullCircle = Math.abs(endAngle - startAngle) % 360 == 0;
        int gaps = fullCircle || items.size() < 2 ? items.size() : items.size() - 1;
        float step = gaps == 0 ? 0 : (endAngle - startAngle) / (float) gaps;
        boolean withHandler = animate && handler != null;
        for (int n = 0; n < items.size(); n++) {
            Item item = items.get(n);
            View view = item.view;
            ViewGroup.LayoutParams old = view.getLayoutParams();
            if (item.width == 0 || item.height == 0) {
                if (old != null && old.width > 0 && old.height > 0) {
                    item.width = old.width;
                    item.height = old.height;
                } else {
                    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    item.width = view.getMeasuredWidth();
                    item.height = view.getMeasuredHeight();
                }
            }
            double angle = Math.toRadians(startAngle + step * n);
            item.x = center.x + (int) Math.round(radius * Math.cos(angle)) - item.width / 2;
            item.y = center.y + (int) Math.round(radius * Math.sin(angle)) - item.height / 2;
            FrameLayout.LayoutParams lp = old instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) old : new FrameLayout.LayoutParams(item.width, item.height);
            lp.width = item.width;
            lp.height = item.height;
            lp.gravity = Gravity.TOP | Gravity.LEFT;
            if (withHandler) {
                // Starts hidden on the main button; the handler moves it out.
                lp.setMargins(center.x - item.width / 2, center.y - item.height / 2, 0, 0);
                view.setAlpha(0f);
            } else {
                lp.setMargins(item.x, item.y, 0, 0);
            }
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            content.addView(view, lp);
        }
        if (withHandler) handler.animateMenuOpening(center);
        open = true;
        if (stateChangeListener != null) stateChangeListener.onMenuOpened(this);
    }

    public void close(boolean animate) {
        if (!open || animating()) return;
        if (animate && handler != null) {
            handler.animateMenuClosing(getActionViewCenter());
        } else {
            ViewGroup content = (ViewGroup) getActivityContentView();
            for (Item item : items) content.removeView(item.view);
        }
        open = false;
        if (stateChangeListener != null) stateChangeListener.onMenuClosed(this);
    }

    /** Centre of the main button in the content view. */
    public Point getActionViewCenter() {
        int[] button = new int[2], content = new int[2];
        mainButton.getLocationInWindow(button);
        getActivityContentView().getLocationInWindow(content);
        return new Point(button[0] - content[0] + mainButton.getWidth() / 2, button[1] - content[1] + mainButton.getHeight() / 2);
    }

    /** The activity's content view. */
    public View getActivityContentView() {
        Context context = mainButton.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content)
                : mainButton.getRootView().findViewById(android.R.id.content);
    }
}

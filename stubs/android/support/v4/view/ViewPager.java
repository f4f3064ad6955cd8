// Stand-in for the support library's ViewPager (android.support.v4.view.ViewPager): shows the
// adapter's pages side by side, one page wide, keeps the current page and its neighbours made,
// moves between them by drag or setCurrentItem, and reports scrolls, selections and scroll states
// to the listeners added through addOnPageChangeListener.
package android.support.v4.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    /** Page change listener. */
    public interface OnPageChangeListener {
        /** The pager scrolled; position is the page at the left edge. */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /** A new page became the current one. */
        void onPageSelected(int position);

        /** Scroll state: 0 idle, 1 dragging, 2 settling. */
        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private int current;
    private final SparseArray<Object> pages = new SparseArray<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged();
        }
    };
    private final int touchSlop, minFling;
    private VelocityTracker velocity;
    private ValueAnimator settle;
    private float downX, downY, lastX;
    private boolean dragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            for (int i = 0; i < pages.size(); i++) adapter.destroyItem(this, pages.keyAt(i), pages.valueAt(i));
            pages.clear();
        }
        adapter = newAdapter;
        current = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
        requestLayout();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // Jumps to the page with no animation or scroll-state calls, whereas the library's
        // setCurrentItem(int) scrolls smoothly once the pager has been laid out; there is no
        // overload taking a smooth flag.
        setItem(item, false);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void setItem(int item, boolean smooth) {
        if (count() == 0) return;
        if (settle != null) settle.cancel();
        item = Math.max(0, Math.min(count() - 1, item));
        boolean changed = item != current;
        current = item;
        populate();
        if (changed) for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
        int target = item * pageWidth();
        if (smooth && pageWidth() > 0 && getScrollX() != target) {
            state(2);
            settle = ValueAnimator.ofInt(getScrollX(), target).setDuration(250);
            settle.addUpdateListener(a -> {
                scrollTo((Integer) a.getAnimatedValue(), 0);
                scrolled();
            });
            settle.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    settle = null;
                    state(0);
                }
            });
            settle.start();
        } else {
            scrollTo(target, 0);
            scrolled();
            if (smooth) state(0);
        }
    }

    private void state(int state) {
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageScrollStateChanged(state);
    }

    private void scrolled() {
        int w = pageWidth();
        int position = w > 0 ? getScrollX() / w : current;
        int offsetPixels = w > 0 ? getScrollX() - position * w : 0;
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageScrolled(position, w > 0 ? offsetPixels / (float) w : 0f, offsetPixels);
    }

    /** Makes the current page and its neighbours, and removes the pages farther away. */
    private void populate() {
        int count = count();
        for (int i = pages.size() - 1; i >= 0; i--) {
            int pos = pages.keyAt(i);
            if (pos < current - 1 || pos > current + 1 || pos >= count) {
                adapter.destroyItem(this, pos, pages.valueAt(i));
                pages.removeAt(i);
            }
        }
        // One page is kept on each side of the current one, as with the library's default
        // offscreen limit, but no setOffscreenPageLimit exists here to widen it.
        for (int pos = Math.max(0, current - 1); pos <= Math.min(count - 1, current + 1); pos++) {
            if (pages.indexOfKey(pos) < 0) pages.put(pos, adapter.instantiateItem(this, pos));
        }
    }

    private void dataChanged() {
        current = Math.max(0, Math.min(current, count() - 1));
        populate();
        requestLayout();
    }

    private int positionOf(View child) {
        for (int i = 0; i < pages.size(); i++) {
            if (adapter.isViewFromObject(child, pages.valueAt(i))) return pages.keyAt(i);
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            // Every page gets the full inner width and height; the library also supports narrower
            // pages through the adapter's getPageWidth, as well as decor views and page margins.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = pageWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int pos = positionOf(child);
            if (pos < 0) continue;
            int left = getPaddingLeft() + pos * w;
            child.layout(left, getPaddingTop(), left + w, getPaddingTop() + child.getMeasuredHeight());
        }
        if (!dragging && settle == null && (changed || getScrollX() != current * w)) {
            scrollTo(current * w, 0);
            scrolled();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = e.getX();
            downY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = Math.abs(e.getX() - downX);
            // Unlike the library, the pager takes the drag even when a child under the finger can
            // scroll sideways itself.
            if (dx > touchSlop && dx > Math.abs(e.getY() - downY)) startDrag(e);
        }
        return dragging;
    }

    private void startDrag(MotionEvent e) {
        dragging = true;
        lastX = e.getX();
        if (settle != null) settle.cancel();
        getParent().requestDisallowInterceptTouchEvent(true);
        state(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (count() == 0) return false;
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(e.getX() - downX) > touchSlop) startDrag(e);
                if (dragging) {
                    int max = (count() - 1) * pageWidth();
                    scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - e.getX()))), 0);
                    lastX = e.getX();
                    scrolled();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocity.computeCurrentVelocity(1000);
                    float vx = velocity.getXVelocity();
                    int w = Math.max(1, pageWidth());
                    // A fling only has to pass the touch slop, and otherwise the nearest page
                    // wins; the library uses a separate fling distance and a 0.4 or 0.6 page
                    // cut-off, and it scales settle time to distance and speed instead of using a
                    // fixed 250 ms.
                    int target = Math.abs(vx) > minFling && Math.abs(e.getX() - downX) > touchSlop
                            ? (vx < 0 ? getScrollX() / w + 1 : getScrollX() / w)
                            : Math.round(getScrollX() / (float) w);
                    dragging = false;
                    setItem(target, true);
                }
                velocity.recycle();
                velocity = null;
                break;
            default:
                break;
        }
        return true;
    }
}

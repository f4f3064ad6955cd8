// Stand-in for the support library's RecyclerView (android.support.v7.widget.RecyclerView): shows one
// view per adapter item, laid out in a row, a column or a grid by its layout manager, and scrolls by
// drag; the adapter's observable.notifyChanged() rebuilds the rows. Rows are not recycled.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Every adapter item is measured and laid out at once, and each rebuild creates and binds a new
 * holder for every position, whereas the library binds only the rows in view and reuses holders by
 * view type. Dragging scrolls the content and scrolling stops when the finger lifts; the library
 * also flings.
 */
public class RecyclerView extends ViewGroup {
    private Adapter<?> adapter;
    private LinearLayoutManager layoutManager;
    private int extent, lastPos;
    private boolean dragging;
    private final int touchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        requestLayout();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.observable.views.remove(this);
        adapter = newAdapter;
        if (adapter != null) adapter.observable.views.add(this);
        rebuild();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    void rebuild() {
        removeAllViews();
        Adapter a = adapter;
        if (a == null) return;
        for (int i = 0, n = a.getItemCount(); i < n; i++) {
            ViewHolder holder = a.onCreateViewHolder(this, a.getItemViewType(i));
            a.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    private boolean horizontal() {
        return layoutManager != null && layoutManager.orientation == LinearLayoutManager.HORIZONTAL;
    }

    private int spans() {
        return layoutManager == null ? 1 : layoutManager.spanCount;
    }

    private static int mainSpec(int available, int size) {
        if (size >= 0) return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (size == LayoutParams.MATCH_PARENT && available > 0) return MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean h = horizontal();
        int spans = spans();
        int padMain = h ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int padCross = h ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossSpec = h ? heightSpec : widthSpec;
        int crossSize = MeasureSpec.getSize(crossSpec) - padCross;
        int viewport = MeasureSpec.getSize(h ? widthSpec : heightSpec) - padMain;
        boolean cells = spans > 1 && MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED;
        if (cells) {
            crossSpec = MeasureSpec.makeMeasureSpec(crossSize / spans, MeasureSpec.EXACTLY);
        }
        int total = 0, line = 0, maxCross = 0, lineCross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int mMain = h ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int mCross = h ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
            int cs = getChildMeasureSpec(crossSpec, cells ? mCross : padCross + mCross, h ? lp.height : lp.width);
            int ms = mainSpec(viewport - mMain, h ? lp.width : lp.height);
            if (h) child.measure(ms, cs); else child.measure(cs, ms);
            line = Math.max(line, (h ? child.getMeasuredWidth() : child.getMeasuredHeight()) + mMain);
            lineCross += (h ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mCross;
            if ((i + 1) % spans == 0 || i == getChildCount() - 1) {
                total += line;
                maxCross = Math.max(maxCross, lineCross);
                line = 0;
                lineCross = 0;
            }
        }
        extent = total;
        int w = h ? total + padMain : maxCross + padCross;
        int ht = h ? maxCross + padCross : total + padMain;
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(ht, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean h = horizontal();
        int spans = spans();
        int cell = ((h ? b - t - getPaddingTop() - getPaddingBottom() : r - l - getPaddingLeft() - getPaddingRight())) / spans;
        int main = h ? getPaddingLeft() : getPaddingTop();
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int col = i % spans;
            int x, y;
            if (h) {
                x = main + lp.leftMargin;
                y = getPaddingTop() + (spans > 1 ? col * cell : 0) + lp.topMargin;
                line = Math.max(line, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            } else {
                x = getPaddingLeft() + (spans > 1 ? col * cell : 0) + lp.leftMargin;
                y = main + lp.topMargin;
                line = Math.max(line, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            if (col == spans - 1 || i == getChildCount() - 1) {
                main += line;
                line = 0;
            }
        }
        scrollBy(0, 0);
    }

    /**
     * The library's RecyclerView ignores scrollTo and only logs a warning. This stub clamps the
     * offset to the range 0 to extent minus viewport and scrolls along the main axis. That
     * clamping is what keeps onLayout's scrollBy(0, 0) and dragging in range.
     */
    @Override
    public void scrollTo(int x, int y) {
        boolean h = horizontal();
        int viewport = h ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
        int max = Math.max(0, extent - viewport);
        int pos = Math.max(0, Math.min(max, h ? x : y));
        super.scrollTo(h ? pos : 0, h ? 0 : pos);
    }

    private int pos(MotionEvent e) {
        return (int) (horizontal() ? e.getX() : e.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastPos = pos(e);
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(pos(e) - lastPos) > touchSlop) {
            dragging = true;
            lastPos = pos(e);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int d = lastPos - pos(e);
            lastPos = pos(e);
            if (horizontal()) scrollBy(d, 0); else scrollBy(0, d);
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastPos = pos(e);
        }
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** Item views made and filled by the subclass, one per position. */
    public abstract static class Adapter<VH extends ViewHolder> {
        /**
         * In the library this observable is private and callers use notifyDataSetChanged(). Here
         * callers reach observable.notifyChanged() directly.
         */
        public final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }
    }

    /** The lists showing an adapter; notifyChanged() rebuilds their rows from the adapter's data. */
    public static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        public void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) view.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        /**
         * A null itemView is accepted here, unlike the library, which throws
         * IllegalArgumentException.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}

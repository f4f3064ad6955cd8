// Stand-in for the support library's LinearLayoutManager (android.support.v7.widget): lays the
// RecyclerView's rows out in a row (HORIZONTAL) or a column (VERTICAL).
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    final int orientation;
    int spanCount = 1;

    /** Reverse layouts are not supported; the callers pass false. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}

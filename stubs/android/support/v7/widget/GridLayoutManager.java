// Stand-in for the support library's GridLayoutManager (android.support.v7.widget): a vertical grid
// of spanCount equal columns.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        this.spanCount = spanCount;
    }
}

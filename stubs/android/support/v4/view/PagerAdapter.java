// Stand-in for the support library's pager adapter (android.support.v4.view.PagerAdapter): the pages
// a ViewPager shows.
package android.support.v4.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    private final DataSetObservable observers = new DataSetObservable();

    /** Number of pages. */
    public abstract int getCount();

    /** Whether the view is the page object's view. */
    public abstract boolean isViewFromObject(View view, Object object);

    /** Makes the page for the position, adding its view to the container; returns the page object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Removes the page from the container. */
    public abstract void destroyItem(ViewGroup container, int position, Object object);

    /** Tells the pagers showing this adapter that its data changed. */
    public void notifyDataSetChanged() {
        observers.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observers.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.unregisterObserver(observer);
    }
}

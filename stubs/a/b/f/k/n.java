// Stand-in for the shrunk support library's pager adapter (a.b.f.k.n): the pages a ViewPager shows.
package a.b.f.k;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class n {
    private final DataSetObservable observers = new DataSetObservable();

    /** Number of pages. */
    public abstract int a();

    /** Whether the view is the page object's view. */
    public abstract boolean a(View view, Object object);

    /** Makes the page for the position, adding its view to the container; returns the page object. */
    public abstract Object a(ViewGroup container, int position);

    /** Removes the page from the container. */
    public abstract void a(ViewGroup container, int position, Object object);

    /** Tells the pagers showing this adapter that its data changed. */
    public void b() {
        observers.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observers.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.unregisterObserver(observer);
    }
}

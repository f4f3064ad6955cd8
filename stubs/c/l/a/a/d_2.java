// Stand-in for the floating action menu's sub-button (c.l.a.a.d_2): a clickable frame around the
// content view its builder a_2 is given in e, sized 48dp unless the caller resizes it.
package c.l.a.a;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class d_2 extends FrameLayout {

    public d_2(Context context, View content, int size) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.LEFT));
        setClickable(true);
        if (content != null) {
            addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Builder: each a() wraps the view currently in e. */
    public static class a_2 {
        private final Context context;
        public View e;

        public a_2(Context context) {
            this.context = context;
        }

        public d_2 a() {
            return new d_2(context, e, Math.round(48 * context.getResources().getDisplayMetrics().density));
        }
    }
}

// Stand-in for the floating action menu's sub-button (c.l.a.a.SubActionButton): a clickable frame
// around the content view its Builder is given, sized 48dp unless the caller resizes it.
package c.l.a.a;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class SubActionButton extends FrameLayout {

    public SubActionButton(Context context, View content, int size) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.LEFT));
        setClickable(true);
        if (content != null) {
            addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Builder: each build() wraps the content view set last. */
    public static class Builder {
        private final Context context;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public SubActionButton build() {
            return new SubActionButton(context, contentView, Math.round(48 * context.getResources().getDisplayMetrics().density));
        }
    }
}

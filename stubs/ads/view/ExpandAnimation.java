// Stand-in for the ad SDK's width animation of AdChoicesView (ads.view.ExpandAnimation).
package ads.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandAnimation extends Animation {
    public final AdChoicesView view;
    public final int from;
    public final int to;

    public ExpandAnimation(AdChoicesView view, int from, int to) {
        this.view = view;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().width = Math.round(from + (to - from) * interpolatedTime);
        view.requestLayout();
        AdChoicesView.getLabel(view).getLayoutParams().width = view.getLayoutParams().width - Math.min(from, to);
        AdChoicesView.getLabel(view).requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}

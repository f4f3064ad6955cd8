// Stand-in for the ad SDK's end-of-collapse listener of AdChoicesView (ads.view.CollapseAnimationListener).
package ads.view;

import android.view.animation.Animation;

public class CollapseAnimationListener implements Animation.AnimationListener {
    public final AdChoicesView view;

    public CollapseAnimationListener(AdChoicesView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AdChoicesView.setCollapsed(view, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

// Stand-in for the ad SDK's end-of-expand listener of AdChoicesView (ads.view.ExpandAnimationListener):
// the label shrinks back after three seconds.
package ads.view;

import android.view.animation.Animation;

public class ExpandAnimationListener implements Animation.AnimationListener {
    public final AdChoicesView view;

    public ExpandAnimationListener(AdChoicesView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.postDelayed(() -> AdChoicesView.collapseView(view), 3000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

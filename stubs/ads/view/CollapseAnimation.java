// Stand-in for the ad SDK's shrinking animation of AdChoicesView (ads.view.CollapseAnimation).
package ads.view;

public class CollapseAnimation extends ExpandAnimation {
    public CollapseAnimation(AdChoicesView view, int from, int to) {
        super(view, from, to);
    }
}

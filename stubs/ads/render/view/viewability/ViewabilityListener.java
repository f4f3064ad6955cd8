// Stand-in for the ad SDK's viewability callback (ads.render.view.viewability.ViewabilityListener).
package ads.render.view.viewability;

public interface ViewabilityListener {
    void onViewable(boolean isViewable);
}

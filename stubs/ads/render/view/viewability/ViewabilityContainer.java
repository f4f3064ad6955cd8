// Stand-in for the ad SDK's views that carry a viewability checker
// (ads.render.view.viewability.ViewabilityContainer).
package ads.render.view.viewability;

public interface ViewabilityContainer {
    sdk.network.ads.render.viewability.ViewabilityChecker getViewabilityChecker();
}

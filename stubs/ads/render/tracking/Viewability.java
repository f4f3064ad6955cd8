// Stand-in for the ad SDK's viewability tracking (ads.render.tracking.Viewability).
package ads.render.tracking;

public interface Viewability {
}

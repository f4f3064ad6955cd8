// Stand-in for the ad SDK's event tracker (sdk.network.ads.render.tracking.AdTracker).
package sdk.network.ads.render.tracking;

/** Tracks ad events for reporting; the stand-in reports nothing. */
public class AdTracker {
}

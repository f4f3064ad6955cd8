// Stand-in for the ad SDK's native ad listener (shrunk name ads.view.P).
package ads.view;

public interface NativeAdListener extends AdEventListener {
}

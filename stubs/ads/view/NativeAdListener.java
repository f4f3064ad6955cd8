// Stand-in for the ad SDK's native ad listener (ads.view.NativeAdListener).
package ads.view;

public interface NativeAdListener extends AdEventListener {
}

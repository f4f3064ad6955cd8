// Stand-in for the ad SDK's view types (sdk.network.ads.render.types.AdViewType).
package sdk.network.ads.render.types;

/** The screen a full-screen ad is shown with. */
public enum AdViewType {
  INTERSTITIAL_WEB_VIEW,
  INTERSTITIAL_OLD_NATIVE_VIDEO,
  INTERSTITIAL_NATIVE_VIDEO,
  INTERSTITIAL_NATIVE_IMAGE,
  INTERSTITIAL_NATIVE_CAROUSEL,
  REWARDED_VIDEO
}

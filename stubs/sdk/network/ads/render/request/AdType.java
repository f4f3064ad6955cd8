// Stand-in for the ad SDK's ad type (sdk.network.ads.render.request.AdType).
package sdk.network.ads.render.request;

/** The kind of ad a controller loads. */
public enum AdType {
  BANNER, INTERSTITIAL, NATIVE, NATIVE_BANNER, INSTREAM, REWARDED_VIDEO
}

// Stand-in for the ad SDK's request type (sdk.network.ads.render.request.AdRequestType).
package sdk.network.ads.render.request;

/** The type a request is made for, derived from the renderer size; null means a native ad. */
public enum AdRequestType {
  BANNER(AdType.BANNER), INTERSTITIAL(AdType.INTERSTITIAL), NATIVE(AdType.NATIVE);

  private final AdType adType;

  AdRequestType(AdType adType) {
    this.adType = adType;
  }

  public AdType getAdType() {
    return adType;
  }

  public static AdRequestType fromSize(AdSize size) {
    return size == null ? NATIVE : size.requestType;
  }
}

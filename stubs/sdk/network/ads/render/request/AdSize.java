// Stand-in for the ad SDK's renderer size (sdk.network.ads.render.request.AdSize).
package sdk.network.ads.render.request;

/** How an ad is rendered, and so which request type it needs. */
public enum AdSize {
  WEBVIEW_BANNER_LEGACY(AdRequestType.BANNER),
  WEBVIEW_BANNER_50(AdRequestType.BANNER),
  WEBVIEW_BANNER_90(AdRequestType.BANNER),
  WEBVIEW_RECTANGLE_250(AdRequestType.BANNER),
  WEBVIEW_INTERSTITIAL_PORTRAIT(AdRequestType.INTERSTITIAL),
  WEBVIEW_INTERSTITIAL_LANDSCAPE(AdRequestType.INTERSTITIAL);

  public final AdRequestType requestType;

  AdSize(AdRequestType requestType) {
    this.requestType = requestType;
  }
}

// Stand-in for the ad SDK's request category (sdk.network.ads.render.request.AdCategory).
package sdk.network.ads.render.request;

/** The category a request is sent under. */
public enum AdCategory {
  ADS
}

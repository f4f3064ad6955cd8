// Stand-in for the ad SDK's network types (sdk.network.ads.render.util.common.NetworkType).
package sdk.network.ads.render.util.common;

public enum NetworkType {
  NONE, MOBILE, WIFI
}

// Stand-in for the ad SDK's requested size (sdk.network.ads.render.request.AdSizeRequest).
package sdk.network.ads.render.request;

/** A requested ad size in dp; a width of -1 fills the parent, 0 by 0 is full screen. */
public enum AdSizeRequest {
  INTERSTITIAL(0, 0),
  BANNER_320_50(320, 50),
  BANNER_HEIGHT_50(-1, 50),
  BANNER_HEIGHT_90(-1, 90),
  RECTANGLE_HEIGHT_250(-1, 250);

  public final int width;
  public final int height;

  AdSizeRequest(int width, int height) {
    this.width = width;
    this.height = height;
  }
}

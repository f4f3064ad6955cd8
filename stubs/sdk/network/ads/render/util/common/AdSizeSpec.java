// Stand-in for the ad SDK's size spec (sdk.network.ads.render.util.common.AdSizeSpec).
package sdk.network.ads.render.util.common;

/** A requested width and height in dp. */
public class AdSizeSpec {
  public final int width;
  public final int height;

  public AdSizeSpec(int width, int height) {
    this.width = width;
    this.height = height;
  }
}

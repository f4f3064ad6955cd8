// Stand-in for the ad SDK's banner impression listener (sdk.network.ads.render.adapters.BannerImpressionListener).
package sdk.network.ads.render.adapters;

public class BannerImpressionListener {
  public final BannerAdLoader loader;

  public BannerImpressionListener(BannerAdLoader loader) {
    this.loader = loader;
  }
}

// Stand-in for the ad SDK's banner load callback (ads.render.BannerLoadCallback).
package ads.render;

public class BannerLoadCallback extends AdEventHandler {
  public BannerLoadCallback(AdController controller, BannerTimeoutTask timeoutTask) {
    super(controller, timeoutTask);
  }
}

// Stand-in for the ad SDK's shown ad, kept by controller id (ads.render.video.ActiveAd).
package ads.render.video;

public interface ActiveAd {
}

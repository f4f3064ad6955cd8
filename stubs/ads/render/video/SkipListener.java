// Stand-in for the ad SDK's video skip listener (ads.render.video.SkipListener).
package ads.render.video;

public interface SkipListener {
    void onSkipCountdown();

    void onSkip();
}

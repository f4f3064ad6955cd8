// Stand-in for the ad SDK's video player (ads.render.video.player.VideoPlayer).
package ads.render.video.player;

public interface VideoPlayer {
    void pause();

    void destroy();

    interface PlayerListener {
    }
}

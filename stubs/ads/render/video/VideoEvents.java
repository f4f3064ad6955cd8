// Stand-in for the ad SDK's video player events (ads.render.video.VideoEvents).
package ads.render.video;

public class VideoEvents {
    public static class Play {
    }

    public static class Pause {
    }

    public static class Complete {
    }

    public static class Error {
    }
}

// Stand-in for the ad SDK's media view listener (ads.render.events.media.MediaViewListener).
package ads.render.events.media;

public interface MediaViewListener {
}

/*
 * Subscribes to video play events, matched by the class that getEventClass returns, records that
 * playback started, and notifies the owning view's listener.
 */
package app.ui.skip;

import ads.render.event.EventHandler;
import ads.render.video.VideoEvents;

/**
 * Listens for video play events
 */
public class OnVideoPlayListener extends EventHandler<VideoEvents.Play> {
    public final SkipVideoView owner;

    public OnVideoPlayListener(SkipVideoView owner) {
        this.owner = owner;
    }

    @Override
    public Class<VideoEvents.Play> getEventClass() {
        return VideoEvents.Play.class;
    }

    @Override
    public void onEvent(VideoEvents.Play event) {
        // isPlaying is set before the null check, so the owner's state updates even with no
        // listener attached.
        owner.isPlaying = true;

        if (owner.listener != null) {
            owner.listener.onPlay(owner);
        }
    }
}

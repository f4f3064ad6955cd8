/*
 * Subscribes to video pause events, matched by the class that getEventClass returns, and forwards
 * each one to the owning view's listener.
 */
package app.ui.skip;

import ads.view.AdError;
import ads.render.event.EventHandler;
import ads.render.video.VideoEvents;

/**
 * Listens for video pause events
 */
public class OnVideoPauseListener extends EventHandler<VideoEvents.Pause> {
    public final SkipVideoView owner;

    public OnVideoPauseListener(SkipVideoView owner) {
        this.owner = owner;
    }

    @Override
    public Class<VideoEvents.Pause> getEventClass() {
        return VideoEvents.Pause.class;
    }

    @Override
    public void onEvent(VideoEvents.Pause event) {
        if (owner.listener != null) {
            // Every pause reaches the listener with AdError.PLAYBACK_ERROR, whatever caused it.
            owner.listener.onPause(owner, AdError.PLAYBACK_ERROR);
        }
    }
}

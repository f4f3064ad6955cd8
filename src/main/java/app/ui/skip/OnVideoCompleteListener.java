/*
 * Subscribes to video completion events, matched by the class that getEventClass returns, and
 * forwards each one to the owning view's listener as onComplete.
 */
package app.ui.skip;

import ads.render.event.EventHandler;
import ads.render.video.VideoEvents;

/**
 * Listens for video complete events
 */
public class OnVideoCompleteListener extends EventHandler<VideoEvents.Complete> {
    public final SkipVideoView owner;

    public OnVideoCompleteListener(SkipVideoView owner) {
        this.owner = owner;
    }

    @Override
    public Class<VideoEvents.Complete> getEventClass() {
        return VideoEvents.Complete.class;
    }

    @Override
    public void onEvent(VideoEvents.Complete event) {
        // Events that arrive with no listener attached are dropped, not queued.
        if (owner.listener != null) {
            owner.listener.onComplete(owner);
        }
    }
}

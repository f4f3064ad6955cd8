/*
 * Subscribes to video error events, matched by the class that getEventClass returns, and forwards
 * each one to the owning view's listener.
 */
package app.ui.skip;

import ads.render.event.EventHandler;
import ads.render.video.VideoEvents;

/**
 * Listens for video error events
 */
public class OnVideoErrorListener extends EventHandler<VideoEvents.Error> {
    public final SkipVideoView owner;

    public OnVideoErrorListener(SkipVideoView owner) {
        this.owner = owner;
    }

    @Override
    public Class<VideoEvents.Error> getEventClass() {
        return VideoEvents.Error.class;
    }

    @Override
    public void onEvent(VideoEvents.Error event) {
        // The event's details are not passed on; the listener learns only which view raised the
        // error.
        if (owner.listener != null) {
            owner.listener.onError(owner);
        }
    }
}

package app.ui.skip;

import ads.render.AdRenderer;

/**
 * Forwards to the player of the video ad's renderer
 */
public class DestroyTask extends Task {
    public final VideoAdView owner;

    public DestroyTask(VideoAdView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only pauses the player; a non-null adListener must be an AdRenderer, or the cast throws.
        if (owner.adListener != null) {
            ((AdRenderer) owner.adListener).renderer.player.pause();
        }
    }
}

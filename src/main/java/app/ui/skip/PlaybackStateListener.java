package app.ui.skip;

import ads.render.callback.ViewListener;

/**
 * Sets the video URI on the video view on either callback
 */
public class PlaybackStateListener implements ViewListener {
    public final SkipVideoView owner;

    public PlaybackStateListener(SkipVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onShow() {
        // Show and hide act identically, each assigning owner.videoUri to the video view.
        owner.videoView.setVideoURI(owner.videoUri);
    }

    @Override
    public void onHide() {
        owner.videoView.setVideoURI(owner.videoUri);
    }
}

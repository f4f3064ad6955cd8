/*
 * Sets the controller's audio flag from visibility and the asset types, marks the controller as
 * finishing, and reports a load to its listener, which must be an ActivityAdRenderer.
 */
package app.ui.skip;

import ads.view.AdAssetType;
import ads.render.ActivityAdRenderer;
import ads.render.callback.ViewListener;

import java.util.EnumSet;

/**
 * Sets the controller's flag from the asset types and reports the load
 */
public class VideoFlagListener implements ViewListener {
    public final AdActivityController owner;
    public final EnumSet<AdAssetType> flags;

    public VideoFlagListener(AdActivityController owner, EnumSet<AdAssetType> flags) {
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public void onShow() {
        dispatch(true);
    }

    @Override
    public void onHide() {
        dispatch(false);
    }

    public final void dispatch(boolean isVisible) {
        // Audio is on only when the view is shown and NONE is absent. With flags {VIDEO}, show
        // gives true; with {NONE, VIDEO}, show gives false; hide always gives false.
        boolean audible = !flags.contains(AdAssetType.NONE);
        owner.audioEnabled = isVisible && audible;
        owner.finishing = true;

        ((ActivityAdRenderer) owner.listener).onLoad(owner);
    }
}

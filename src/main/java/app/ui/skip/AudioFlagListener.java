/*
 * Turns the controller's audio flag on only when shown with VIDEO among the asset types. It also
 * marks the controller as finishing and reports the load to its listener, which must be an
 * ActivityAdRenderer.
 */
package app.ui.skip;

import ads.view.AdAssetType;
import ads.render.ActivityAdRenderer;
import ads.render.callback.ViewListener;

import java.util.EnumSet;

/**
 * Sets the controller's flag when video is among the asset types and reports the load
 */
public class AudioFlagListener implements ViewListener {
    public final AdActivityController owner;
    public final EnumSet<AdAssetType> flags;

    public AudioFlagListener(AdActivityController owner, EnumSet<AdAssetType> flags) {
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public void onShow() {
        dispatch(flags.contains(AdAssetType.VIDEO));
    }

    @Override
    public void onHide() {
        dispatch(false);
    }

    /**
     * The flags are written before onLoad so that the renderer reads the updated values.
     */
    public final void dispatch(boolean isVisible) {
        owner.audioEnabled = isVisible;
        owner.finishing = true;

        ((ActivityAdRenderer) owner.listener).onLoad(owner);
    }
}

/*
 * Handles show and hide callbacks the same way: it marks the controller as finishing and reports a
 * load to its listener, which must be an ActivityAdRenderer.
 */
package app.ui.skip;

import ads.render.ActivityAdRenderer;
import ads.render.callback.ViewListener;

/**
 * Handles ready state interaction
 */
public class ReadyStateListener implements ViewListener {
    public final AdActivityController owner;

    public ReadyStateListener(AdActivityController owner) {
        this.owner = owner;
    }

    @Override
    public void onShow() {
        // Unlike the flag listeners, this leaves audioEnabled untouched.
        owner.finishing = true;
        ((ActivityAdRenderer) owner.listener).onLoad(owner);
    }

    @Override
    public void onHide() {
        owner.finishing = true;
        ((ActivityAdRenderer) owner.listener).onLoad(owner);
    }
}

/*
 * Bridges ad view interaction callbacks to the controller. On inflate it copies the overlay's
 * orientation and registers the overlay in the shared active map under the controller's id. Load,
 * pause, error and finish are forwarded to the controller's listener, cast to ActivityAdRenderer.
 */
package app.ui.skip;

import ads.view.AdError;
import ads.render.ActivityAdRenderer;
import ads.view.AdInteractionListener;
import android.app.Activity;
import android.view.View;

/**
 * Handles playback interactions from each ad view
 */
public class InteractionListener implements AdInteractionListener {
    public final AdActivityController owner;
    public final AdOverlay activity;

    public InteractionListener(AdActivityController owner, AdOverlay activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onInflated(AdHost controller, View view) {
        owner.orientation = activity.orientation;
        // put replaces any earlier overlay under the same controller id, so the map keeps one
        // overlay per controller.
        AdActivityController.activeActivities.put(owner.instanceId, activity);
    }

    @Override
    public void onLoad(AdHost view) {
        // finishing is set even when no listener is attached. Only onLoad checks for a null
        // listener; the other forwards assume one is set.
        owner.finishing = true;
        if (owner.listener == null) {
            return;
        }

        ((ActivityAdRenderer) owner.listener).onLoad(owner);
    }

    @Override
    public void onPause(AdHost view) {
        ((ActivityAdRenderer) owner.listener).holder.player.pause();
    }

    @Override
    public void onDismiss(AdHost view) {

    }

    @Override
    public void onError(AdHost view) {
        ((ActivityAdRenderer) owner.listener).onError(owner, "", true);
    }

    @Override
    public void onFinish(AdHost view, AdError error) {
        // The host activity, when present, is finished before the renderer's onFinish is called.
        Activity hostActivity = activity.hostActivity;
        if (hostActivity != null) {
            hostActivity.finish();
        }
        ((ActivityAdRenderer) owner.listener).onFinish(owner, error);
    }
}

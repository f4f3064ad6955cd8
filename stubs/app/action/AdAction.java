// Stand-in for the ad SDK's base of an action run from an ad (app.action.AdAction).
package app.action;

import android.content.Context;

import ads.render.event.ActionSpec;
import ads.render.loader.Loader;

public abstract class AdAction {
    public final Context context;
    public final Loader loader;
    public final String placementId;

    public AdAction(Context context, Loader loader, String placementId) {
        this.context = context;
        this.loader = loader;
        this.placementId = placementId;
    }

    public abstract ActionSpec.ActionType getActionType();

    public abstract void execute();
}

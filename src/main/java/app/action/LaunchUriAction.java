/*
 * Loads a placement through a priority-aware loader when executed, taking the load priority and
 * type from the query string of the given URI and passing the stored parameter map along. The
 * loader must be a PriorityLoader, or the cast in execute fails.
 */
package app.action;

import ads.render.event.ActionSpec;
import ads.render.loader.LoadPriority;
import ads.render.loader.Loader;
import ads.render.loader.PriorityLoader;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * Asks the loader to load the placement, with the priority and type taken from the URI
 */
public class LaunchUriAction extends AdAction {
    private static final String TAG = LaunchUriAction.class.getSimpleName();

    public final Map<String, String> params;
    public final Uri uri;

    public LaunchUriAction(Context context, Loader loader, String placementId, Uri uri,
                           Map<String, String> params) {
        super(context, loader, placementId);
        this.uri = uri;
        this.params = params;
    }

    @Override
    public
    ActionSpec.ActionType getActionType() {
        return null;
    }

    @Override
    public void execute() {
        LoadPriority priority = LoadPriority.IMMEDIATE;

        String priorityStr = uri.getQueryParameter("priority");
        if(!TextUtils.isEmpty(priorityStr)) {
            try {
                // The priority value is used as an index into the LoadPriority constants, so
                // priority=1 picks the second constant; a non-numeric value or an index outside
                // the array throws, the exception is swallowed, and IMMEDIATE stays in place.
                priority = LoadPriority.values()[Integer.valueOf(priorityStr)];
            } catch (Exception ignore) { }
        }

        ((PriorityLoader) loader).load(placementId, params, uri.getQueryParameter("type"), priority);
    }
}

/*
 * Opens the given URI for a placement through LinkOpener when executed, and reports OPEN_LINK as
 * its action type.
 */
package app.action;

import ads.render.event.ActionSpec;
import ads.render.loader.Loader;
import ads.render.util.links.LinkOpener;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

/**
 * Action to open a link
 */
public class OpenLinkAction extends AdAction {
    public static final String TAG = "k";

    public final Uri uri;

    public OpenLinkAction(Context context, Loader loader, String placementId, Uri uri) {
        super(context, loader, placementId);
        this.uri = uri;
    }

    @Override
    public
    ActionSpec.ActionType getActionType() {
        return ActionSpec.ActionType.OPEN_LINK;
    }

    @Override
    public void execute() {
        // An exception thrown while opening is logged at debug level with the URI instead of
        // propagating out of execute.
        try {
            Log.w("REDIRECTACTION: ", uri.toString());
            LinkOpener.open(new LinkOpener(), context, uri, placementId);
        } catch (Exception e) {
            Log.d(TAG, "Failed to open link url: " + uri.toString(), e);
        }
    }
}

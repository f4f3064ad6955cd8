// Stand-in for the ad SDK's link opener (ads.render.util.links.LinkOpener): hands the link to the
// framework's viewer.
package ads.render.util.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LinkOpener {
    public static void open(LinkOpener opener, Context context, Uri uri, String placementId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

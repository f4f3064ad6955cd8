// Stand-in for the ad SDK's callback of a native video's media load (ads.render.nativead.MediaLoadCallback).
package ads.render.nativead;

import android.net.Uri;

public class MediaLoadCallback {
    public final NativeVideoController controller;

    public MediaLoadCallback(NativeVideoController controller) {
        this.controller = controller;
    }

    public void onLoaded(Uri uri) {
        controller.view.videoView.setVideoURI(uri);
    }
}

// Stand-in for the ad SDK's controller of a native video view (ads.render.nativead.NativeVideoController).
package ads.render.nativead;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import ads.render.view.InflatableVideoView;
import ads.render.view.SkipListener;
import ads.view.NativeVideoView;

public class NativeVideoController {
    public final Context context;
    public final NativeVideoView view;
    public SkipListener skipListener;
    public boolean attached;
    public boolean viewableReported;
    public boolean completionReported;
    public ViewabilityCallback viewabilityCallback;
    public NativeAdData.VideoSettings videoSettings;
    public final MediaLoader mediaLoader = new MediaLoader();
    public final VisibilityTracker visibilityTracker = new VisibilityTracker();
    public final InflatableVideoView.InflationListener inflationListener = this::update;

    public NativeVideoController(Context context, NativeVideoView view) {
        this.context = context;
        this.view = view;
    }

    /** Reports the view viewable once it is attached and shown, and not viewable when it leaves. */
    public void update() {
        boolean visible = attached && view.isShown();
        if (!visible) {
            visibilityTracker.reset();
        } else if (visibilityTracker.visibleSince == 0) {
            visibilityTracker.visibleSince = SystemClock.uptimeMillis();
        }
        if (viewabilityCallback != null && visible != viewableReported) {
            viewableReported = visible;
            viewabilityCallback.onViewable(visible);
        }
    }

    public void release() {
        viewabilityCallback = null;
        visibilityTracker.reset();
    }

    public interface ViewabilityCallback {
        void onViewable(boolean isViewable);
    }

    /** Hands the media URL on as it is; nothing is downloaded. */
    public static class MediaLoader {
        public void load(String url, MediaLoadCallback callback) {
            callback.onLoaded(url == null ? null : Uri.parse(url));
        }
    }

    public static class VisibilityTracker {
        public long visibleSince;

        public void reset() {
            visibleSince = 0;
        }
    }
}

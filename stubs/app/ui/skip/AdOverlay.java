// Stand-in for the ad SDK's full-screen ad overlay (app.ui.skip.AdOverlay).
package app.ui.skip;

import android.app.Activity;

import ads.render.video.ActiveAd;
import ads.render.video.SkipListener;

public class AdOverlay implements ActiveAd {
    public Activity hostActivity;
    public SkipVideoView videoView;
    public SkipListener skipListener;
    public AdActivityController.Orientation orientation = AdActivityController.Orientation.UNSPECIFIED;
}

// Stand-in for the ad SDK's renderer of full-screen ads (ads.render.ActivityAdRenderer).
package ads.render;

import ads.view.AdError;
import app.ui.skip.AdActivityController;
import app.ui.skip.ControllerListener;
import app.ui.skip.VideoAdView;

public abstract class ActivityAdRenderer implements ControllerListener {
    public VideoAdView holder;

    public abstract void onLoad(AdActivityController controller);

    public abstract void onError(AdActivityController controller, String message, boolean fatal);

    public abstract void onFinish(AdActivityController controller, AdError error);
}

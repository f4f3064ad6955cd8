// Stand-in for the ad SDK's renderer of video ads (ads.render.AdRenderer).
package ads.render;

import app.ui.skip.AdListener;
import app.ui.skip.VideoAdView;

public abstract class AdRenderer implements AdListener {
    public VideoAdView renderer;
}

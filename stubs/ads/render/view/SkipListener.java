// Stand-in for the ad SDK's skip control of a native video (ads.render.view.SkipListener).
package ads.render.view;

import android.view.View;

public interface SkipListener {
    View getVideoView();
}

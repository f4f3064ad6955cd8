// Stand-in for the ad SDK's screen density holder (ads.render.util.view.DisplayScale).
package ads.render.util.view;

import android.content.res.Resources;

public class DisplayScale {
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
}

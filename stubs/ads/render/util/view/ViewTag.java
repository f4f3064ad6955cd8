// Stand-in for the ad SDK's markers of its own views (ads.render.util.view.ViewTag).
package ads.render.util.view;

import android.view.View;

public enum ViewTag {
    INTERNAL_AD_CHOICES_ICON;

    public static void setTag(View view, ViewTag tag) {
        view.setTag(tag);
    }
}

// Stand-in for the ad SDK's renderer helpers (ads.render.core.AdRendererUtil): picks renderers and
// lays ad views out at their requested size.
package ads.render.core;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.EnumMap;
import java.util.Map;

import sdk.network.ads.render.request.AdSize;
import sdk.network.ads.render.request.AdSizeRequest;

public class AdRendererUtil {
    public static final Map<AdSizeRequest, AdSize> renderers = new EnumMap<>(AdSizeRequest.class);

    static {
        renderers.put(AdSizeRequest.BANNER_HEIGHT_50, AdSize.WEBVIEW_BANNER_50);
        renderers.put(AdSizeRequest.BANNER_HEIGHT_90, AdSize.WEBVIEW_BANNER_90);
        renderers.put(AdSizeRequest.RECTANGLE_HEIGHT_250, AdSize.WEBVIEW_RECTANGLE_250);
    }

    /** The interstitial renderer for the screen's current orientation. */
    public static AdSize toScreenSpec(DisplayMetrics metrics) {
        return metrics.heightPixels >= metrics.widthPixels
                ? AdSize.WEBVIEW_INTERSTITIAL_PORTRAIT
                : AdSize.WEBVIEW_INTERSTITIAL_LANDSCAPE;
    }

    /** Sizes the view to the request in dp (a width of -1 fills the parent), centred in its parent. */
    public static void layoutView(DisplayMetrics metrics, View view, AdSizeRequest size) {
        int width = size.width < 0 ? ViewGroup.LayoutParams.MATCH_PARENT
                : Math.round(size.width * metrics.density);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
                Math.round(size.height * metrics.density));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(params);
    }
}

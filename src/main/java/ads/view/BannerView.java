/*
 * Banner container that checks the requested size, picks a renderer for it, and drives an
 * AdController whose BannerListener puts the loaded ad view inside this layout. loadAd only
 * forwards to the controller. Content appears later through BannerListener.show. The static
 * getters and setters let that listener and AdLongClickListener reach the banner's fields.
 * Configuration changes lay out existing content again for the stored size.
 */
package ads.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import ads.render.AdController;
import sdk.network.ads.render.request.AdCategory;
import sdk.network.ads.render.request.AdType;
import ads.render.core.AdRendererUtil;
import sdk.network.ads.render.request.AdSizeRequest;
import ads.render.view.viewability.ViewabilityChecker;

public class BannerView extends RelativeLayout implements Ad {
    public final String placementId;
    public final AdSizeRequest adSize;
    public final DisplayMetrics metrics;
    public static final AdCategory adCategory = AdCategory.ADS;

    /**
     * adContent stays null until the first show; viewabilityHelper stays null unless show ran on a
     * supported device; listener may be null, and every callback checks for that.
     */
    public View adContent;
    public AdController adView;
    public AdEventListener listener;
    public ViewabilityChecker viewabilityHelper;

    public BannerView(final Context context, final String placementId, final AdSize adSize) {
        super(context);
        // The == test rejects only the shared INTERSTITIAL instance, as well as null.
        if ((adSize == null) || (adSize == AdSize.INTERSTITIAL))
            throw new IllegalArgumentException("adSize");

        metrics = getContext().getResources().getDisplayMetrics();
        // This is null when the dimensions match no known request.
        this.adSize = adSize.toEnumSize();
        this.placementId = placementId;

        // Looks up the renderer by size and uses WEBVIEW_BANNER_LEGACY when the table has no entry
        // for it.
        sdk.network.ads.render.request.AdSize rendererType = AdRendererUtil.renderers.get(this.adSize);
        if (rendererType == null)
            rendererType = sdk.network.ads.render.request.AdSize.WEBVIEW_BANNER_LEGACY;

        adView = new AdController(
                context,
                placementId,
                rendererType,
                AdType.BANNER,
                adSize.toEnumSize(),
                adCategory,
                1,
                true
        );
        // Every controller callback for this banner goes through this BannerListener.
        adView.adListener = new BannerListener(this, placementId);
    }

    //region Getters, Setters

    public String getPlacementId() {
        return placementId;
    }

    public static View getAdContent(final BannerView bannerView) {
        return bannerView.adContent;
    }

    public static View setAdContent(final BannerView bannerView, final View adContent) {
        bannerView.adContent = adContent;
        return bannerView.adContent;
    }

    public static AdController getAdView(final BannerView bannerView) {
        return bannerView.adView;
    }

    public static ViewabilityChecker getViewabilityHelper(final BannerView bannerView) {
        return bannerView.viewabilityHelper;
    }

    public static ViewabilityChecker setViewabilityHelper(final BannerView bannerView, final ViewabilityChecker viewabilityHelper) {
        bannerView.viewabilityHelper = viewabilityHelper;
        return bannerView.viewabilityHelper;
    }

    public static AdEventListener getListener(final BannerView bannerView) {
        return bannerView.listener;
    }

    public static DisplayMetrics getMetrics(final BannerView bannerView) {
        return bannerView.metrics;
    }

    public static AdSizeRequest getAdSize(final BannerView bannerView) {
        return bannerView.adSize;
    }
    //endregion

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Before the first show there is no content to lay out. After that, any content is laid
        // out again, not only ViewabilityContainer content.
        if (adContent == null) return;
        AdRendererUtil.layoutView(metrics, adContent, this.adSize);
    }

    /**
     * Set the AdListener that is notified on certain events in the Ad lifecycle.
     *
     * @param adListener the listener
     */
    public void setAdListener(final AdEventListener adListener) {
        listener = adListener;
    }

    /**
     * Load an ad
     */
    @Override
    public void loadAd() {
        // The cast picks the String overload of loadAd for the null argument.
        adView.loadAd((String)null);
    }
}

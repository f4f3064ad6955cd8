/*
 * Turns renderer callbacks into calls on the banner's public AdEventListener, skipping each one
 * when no listener is set. show(View) installs and sizes the content, then reports it loaded. On
 * supported devices it also attaches a new ViewabilityChecker, which is configured with placement,
 * app package and ad type, drawn over the content, and toggled by a long press. show(AdAdapter)
 * only starts the controller.
 */
package ads.view;

import android.view.View;

import sdk.network.ads.render.request.AdErrorResult;
import ads.render.core.AdRendererUtil;
import ads.render.device.DeviceSupport;
import sdk.network.ads.render.adapters.AdListener;
import sdk.network.ads.render.adapters.AdAdapter;
import ads.render.view.viewability.ViewabilityChecker;
import ads.render.view.viewability.ViewabilityContainer;

public class BannerListener extends AdListener {
    public final BannerView bannerView;
    public final String placementId;

    public BannerListener(final BannerView bannerView, final String placementId) {
        this.bannerView = bannerView;
        this.placementId = placementId;
    }


    @Override
    public void onAdClicked() {
        if (BannerView.getListener(bannerView) != null)
            BannerView.getListener(bannerView).onAdClicked(bannerView);
    }

    @Override
    public void onAdClosed() {
        if (BannerView.getListener(bannerView) != null)
            BannerView.getListener(bannerView).onAdClosed(bannerView);
    }

    @Override
    public void show(View ad) {
        // A null view is rejected before any banner state changes.
        if (ad == null)
            throw new IllegalStateException("Cannot present null view");

        // The content is stored first because every later step reads it back through getAdContent.
        BannerView.setAdContent(bannerView, ad);
        // Earlier content is removed so the banner holds only the new ad view.
        bannerView.removeAllViews();
        bannerView.addView(BannerView.getAdContent(bannerView));

        // Only ViewabilityContainer content is laid out against the display metrics and requested
        // size.
        if (BannerView.getAdContent(bannerView) instanceof ViewabilityContainer)
            AdRendererUtil.layoutView(BannerView.getMetrics(bannerView), BannerView.getAdContent(bannerView), BannerView.getAdSize(bannerView));

        // The loaded callback fires before viewability setup, so it reaches the listener on
        // unsupported devices too.
        if (BannerView.getListener(bannerView) != null)
            BannerView.getListener(bannerView).onAdLoaded(bannerView);

        if (DeviceSupport.isSupported(bannerView.getContext())) {
            // Each show creates a fresh checker and replaces any earlier one.
            BannerView.setViewabilityHelper(bannerView, new ViewabilityChecker());
            ViewabilityChecker helper = BannerView.getViewabilityHelper(bannerView);
            helper.placementId = placementId;
            helper.refresh();
            helper.application = bannerView.getContext().getPackageName();
            helper.refresh();
            // The ad type is set only when the controller has an ad definition.
            if (BannerView.getAdView(bannerView).getAdDefinition() != null) {
                helper.adType = BannerView.getAdView(bannerView).getAdDefinition().adId;
                helper.refresh();
            }

            //pick up shared checker
            if (BannerView.getAdContent(bannerView) instanceof ViewabilityContainer) {
                BannerView.getViewabilityHelper(bannerView).setChecker(
                        ((ViewabilityContainer) BannerView.getAdContent(bannerView)).getViewabilityChecker()
                );
            }

            // A long press sizes the checker to the content and turns it on or off through
            // AdLongClickListener.
            BannerView.getAdContent(bannerView).setOnLongClickListener(new AdLongClickListener(this));
            // Adding the checker to the view overlay draws it above the ad without making it part
            // of the layout.
            BannerView.getAdContent(bannerView).getOverlay().add(BannerView.getViewabilityHelper(bannerView));
        }
    }

    @Override
    public void show(AdAdapter event) {
        if (BannerView.getAdView(bannerView) != null)
            BannerView.getAdView(bannerView).startAd();
    }

    @Override
    public void onError(AdErrorResult errorInfo) {
        // The renderer's error result is converted with AdError.fromErrorInfo before it is passed
        // on.
        if (BannerView.getListener(bannerView) != null)
            BannerView.getListener(bannerView).onAdError(bannerView, AdError.fromErrorInfo(errorInfo));
    }
}

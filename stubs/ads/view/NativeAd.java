// Stand-in for the ad SDK's public native ad (ads.view.NativeAd). Its requests go
// through the project's AdController; no ad ever loads, so its data stays empty.
package ads.view;

import android.content.Context;
import android.view.View;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;

import java.util.List;

import ads.render.AdController;
import sdk.network.ads.render.adapters.AdListener;
import sdk.network.ads.render.request.AdErrorResult;
import sdk.network.ads.render.request.AdCategory;
import sdk.network.ads.render.request.AdType;

public class NativeAd extends NativeAdWrapper implements Ad {
    public final Context context;
    public final String placementId;
    public NativeAdListener listener;
    public AdController controller;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        if (controller != null) {
            controller.destroy();
        }
        controller = new AdController(context, placementId, null, AdType.NATIVE, null,
                AdCategory.ADS, 1, true);
        controller.adListener = new AdListener() {
            @Override
            public void onError(AdErrorResult error) {
                if (listener != null) {
                    listener.onAdError(NativeAd.this, AdError.fromErrorInfo(error));
                }
            }
        };
        controller.loadAd((String) null);
    }

    public boolean isAdLoaded() {
        return adData != null;
    }

    /** Starts the loaded ad on its controller. */
    public void loadAdContent() {
        controller.startAd();
    }

    public String getTitle() {
        return isAdLoaded() ? adData.title : null;
    }

    public String getBody() {
        return isAdLoaded() ? adData.body : null;
    }

    public String getSocialContext() {
        return isAdLoaded() ? adData.socialContext : null;
    }

    public boolean hasCallToAction() {
        return isAdLoaded() && adData.hasCallToAction();
    }

    public String getCallToActionText() {
        return isAdLoaded() ? adData.callToAction : null;
    }

    public String getSponsoredText() {
        return isAdLoaded() ? adData.sponsoredText : null;
    }

    /** Clicks on the given views are reported to the listener. */
    public void registerViews(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
        }
    }
}

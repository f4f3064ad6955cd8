/*
 * Runs one interstitial at a time, with two flags: ready and showing. InterstitialListener sets
 * and clears them through the static accessors. Each load destroys any earlier controller and
 * builds a new one for the screen. A load is refused while an ad is showing. show succeeds only
 * when ready is set and a controller exists. Every refusal is passed to the listener as an error.
 */
package ads.view;

import android.content.Context;
import android.util.DisplayMetrics;

import ads.debug.DebugLogger;
import ads.render.AdController;
import sdk.network.ads.render.request.AdCategory;
import sdk.network.ads.render.request.AdException;
import sdk.network.ads.render.request.AdErrorType;
import sdk.network.ads.render.request.AdType;
import ads.render.core.AdRendererUtil;
import sdk.network.ads.render.request.AdSizeRequest;
import ads.render.util.log.LogLevel;

import java.util.EnumSet;

/**
 * Lifecycle: loadAd, then the listener's show(adapter) sets ready, then show(), then onAdCompleted
 * clears showing.
 */
public class InterstitialAd implements Ad {
    public static final AdCategory adCategory = AdCategory.ADS;

    public final Context context;
    public final String placementId;

    public AdController adController;
    public boolean ready;
    public boolean showing;

    public InterstitialEventListener listener;

    /**
     * Create an interstitial object passing in required data
     * @param context Context for app or activity
     * @param placementId Placement id
     */
    public InterstitialAd(final Context context, final String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * Load ad based on placement id passed to constructor
     */
    @Override
    public void loadAd() {
        // Only the NONE asset kind is requested.
        final EnumSet<AdAssetType> assets = EnumSet.of(AdAssetType.NONE);
        // ready is cleared before the showing check, so even a refused load invalidates an ad that
        // was loaded earlier.
        ready = false;
        if (showing) {
            DebugLogger.log(context, "api", LogLevel.ERROR,
                    new AdException(AdErrorType.LOAD_CALLED_WHILE_SHOWING_AD,
                            "Interstitial load called while showing interstitial.", null));
            if (listener != null) {
                AdErrorType errorType = AdErrorType.LOAD_CALLED_WHILE_SHOWING_AD;
                listener.onAdError(this, new AdError(errorType.code, errorType.message));
            }
            return;
        }
        // The old controller is destroyed before a new one is built, so only one exists at a time.
        if (adController != null) {
            adController.destroy();
            adController = null;
        }

        // The screen spec derived from the display metrics is passed as the controller's renderer
        // choice.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        adController = new AdController(
                context,
                placementId,
                AdRendererUtil.toScreenSpec(metrics),
                AdType.INTERSTITIAL,
                AdSizeRequest.INTERSTITIAL,
                adCategory,
                1,
                true,
                assets
        );

        // The listener is set before loadAd so callbacks from this load reach it.
        adController.adListener = new InterstitialListener(this);
        adController.loadAd((String)null);
    }

    /**
     * Show interstitial ad if loaded
     */
    public boolean show() {
        // Calling show without a loaded ad reports AdError.GENERIC and returns false.
        if (!ready) {
            if (listener != null)
                listener.onAdError(this, AdError.GENERIC);

            return false;
        }
        // A missing controller is logged as a warning and also reported to the listener as a
        // generic error.
        if (adController == null) {
            AdErrorType errorType = AdErrorType.INTERSTITIAL_CONTROLLER_IS_NULL;
            DebugLogger.log(context, "api", LogLevel.WARNING,
                    new AdException(errorType, errorType.message, null));
            if (listener != null) {
                listener.onAdError(this, AdError.GENERIC);
            }
            return false;
        }
        // ready is cleared after starting the ad, so a second show fails until another load
        // completes.
        adController.startAd();
        showing = true;
        ready = false;

        return true;
    }

    /**
     * Static accessors let InterstitialListener update this ad's state.
     */
    public static AdController setController(InterstitialAd interstitialAd, AdController adController) {
        interstitialAd.adController = adController;
        return interstitialAd.adController;
    }

    public static InterstitialEventListener getListener(final InterstitialAd ad) {
        return ad.listener;
    }

    public static boolean setReady(final InterstitialAd ad, final boolean ready) {
        ad.ready = ready;
        return ad.ready;
    }

    public static AdController getController(final InterstitialAd ad) {
        return ad.adController;
    }

    /**
     * Returns the argument rather than reading the field back.
     */
    public static boolean setShowing(final InterstitialAd ad, final boolean showing) {
        ad.showing = showing;
        return showing;
    }

}

/*
 * Relays an interstitial controller's callbacks to the InterstitialAd's listener, checking for
 * null each time. show(AdAdapter) marks the ad ready. onAdCompleted clears showing and tears down
 * the controller, so the next show needs a new load.
 */
package ads.view;

import android.view.View;

import sdk.network.ads.render.request.AdErrorResult;
import sdk.network.ads.render.adapters.AdListener;
import sdk.network.ads.render.adapters.AdAdapter;

public class InterstitialListener extends AdListener {
    public final InterstitialAd interstitial;

    public InterstitialListener(final InterstitialAd interstitial) {
        this.interstitial = interstitial;
    }

    /**
     * Interstitials get no view-based show, so this does nothing.
     */
    @Override
    public void show(final View ad) {
    }

    @Override
    public void show(final AdAdapter event) {
        // ready is set before onAdLoaded runs, so the listener may call show() from inside that
        // callback.
        InterstitialAd.setReady(interstitial, true);

        if (InterstitialAd.getListener(interstitial) != null)
            InterstitialAd.getListener(interstitial).onAdLoaded(interstitial);
    }

    @Override
    public void onError(final AdErrorResult error) {
        if (InterstitialAd.getListener(interstitial) != null)
            InterstitialAd.getListener(interstitial).onAdError(interstitial, AdError.fromErrorInfo(error));
    }

    @Override
    public void onAdClosed() {
        if (InterstitialAd.getListener(interstitial) != null)
            InterstitialAd.getListener(interstitial).onAdClosed(interstitial);
    }

    @Override
    public void onShowRequested() {
        // instanceof is false for null, so no separate null check is needed here.
        if (InterstitialAd.getListener(interstitial) instanceof AdActionListener)
            ((AdActionListener) InterstitialAd.getListener(interstitial)).onShowRequested();
    }

    @Override
    public void onAdDismissed() {
        if (InterstitialAd.getListener(interstitial) != null)
            InterstitialAd.getListener(interstitial).onAdDismissed(interstitial);
    }

    @Override
    public void onAdCompleted() {
        // showing is cleared first so that a loadAd call made from the completion callback is not
        // refused. The controller is then destroyed and dropped.
        InterstitialAd.setShowing(interstitial, false);
        if (InterstitialAd.getController(interstitial) != null) {
            InterstitialAd.getController(interstitial).destroy();
            InterstitialAd.setController(interstitial, null);
        }

        if (InterstitialAd.getListener(interstitial) != null)
            InterstitialAd.getListener(interstitial).onAdCompleted(interstitial);
    }

    @Override
    public void onAdClicked() {
        if (InterstitialAd.getListener(interstitial) != null)
            InterstitialAd.getListener(interstitial).onAdClicked(interstitial);
    }
}

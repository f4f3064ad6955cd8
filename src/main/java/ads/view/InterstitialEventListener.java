/*
 * Adds dismissed and completed callbacks to the general ad events.
 */
package ads.view;

public interface InterstitialEventListener extends AdEventListener {
    void onAdDismissed(Ad ad);

    void onAdCompleted(Ad ad);
}

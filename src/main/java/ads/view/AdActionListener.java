/*
 * Adds a show-request callback to the interstitial listener events.
 */
package ads.view;

public interface AdActionListener extends InterstitialEventListener {
    void onShowRequested();
}

package ads.view;

/**
 * Public callbacks for banner and interstitial ads. The internal listeners check for null before
 * calling them and pass the public ad object, not renderer types.
 */
public interface AdEventListener {
    /**
     * Invoked when an ad has been loaded successfully.
     *
     * @param ad Returns ad object that has been loaded.
     */
    void onAdLoaded(Ad ad);

    /**
     * Invoked when an ad has encountered an error.
     *
     * @param ad Returns ad object that has encountered error.
     * @param error Returns {@link AdError} object that has details about error.
     */
    void onAdError(Ad ad, AdError error);

    /**
     * Invoked when an ad has been clicked.
     *
     * @param ad Returns ad object that has been clicked.
     */
    void onAdClicked(Ad ad);

    /**
     * Invoked when an ad has been closed.
     *
     * @param ad Returns ad object that has been closed.
     */
    void onAdClosed(Ad ad);
}

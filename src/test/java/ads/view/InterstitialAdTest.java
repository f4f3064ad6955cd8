/*
 * Robolectric tests of how an interstitial load ends. load() sets the shadowed active network,
 * attaches a listener that records the last AdError in a field, and starts the load. It then waits
 * for the loader's thread and drains the main looper, so the asserts see the posted outcome. One
 * test uses a connected Wi-Fi network, which ends in no fill with show() refusing; the other uses
 * no network, which ends in a network error.
 */
package ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import sdk.network.ads.render.loader.AdRequestHandler;
import sdk.network.ads.render.request.AdErrorType;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    /**
     * The Robolectric application; the ConnectivityManager it hands out is the shadowed one that
     * load() sets up.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set only by onAdError; JUnit makes a new instance per test, so it starts null each time.
     */
    private AdError error;

    private InterstitialAd load(NetworkInfo network) throws Exception {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // A null NetworkInfo means no active connection, which the offline test uses.
        shadowOf(manager).setActiveNetworkInfo(network);
        InterstitialAd ad = new InterstitialAd(context, "");
        ad.listener = new InterstitialEventListener() {
            @Override public void onAdError(Ad ad, AdError adError) { error = adError; }
            @Override public void onAdLoaded(Ad ad) { }
            @Override public void onAdClicked(Ad ad) { }
            @Override public void onAdClosed(Ad ad) { }
            @Override public void onAdDismissed(Ad ad) { }
            @Override public void onAdCompleted(Ad ad) { }
        };
        ad.loadAd();
        // The request runs on the loader's single thread; once a later task has run, its outcome is posted.
        AdRequestHandler.executor.submit(() -> { }).get();
        // The outcome is posted to the main looper; running it here sets error before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    @Test
    public void onlineLoadEndsInNoFillAndShowFails() throws Exception {
        InterstitialAd ad = load(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(AdErrorType.NO_FILL.code, error.getErrorCode());
        assertFalse(ad.ready);
        assertFalse(ad.show());
    }

    @Test
    public void offlineLoadEndsInNetworkError() throws Exception {
        load(null);
        assertEquals(AdErrorType.NETWORK_ERROR.code, error.getErrorCode());
        assertEquals("No network connection", error.getErrorMessage());
    }
}

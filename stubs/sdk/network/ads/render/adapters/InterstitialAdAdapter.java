// Stand-in for the ad SDK's interstitial adapter (sdk.network.ads.render.adapters.InterstitialAdAdapter).
package sdk.network.ads.render.adapters;

public abstract class InterstitialAdAdapter extends AdAdapter {
}

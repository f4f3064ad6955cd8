// Stand-in for the ad SDK's banner adapter (sdk.network.ads.render.adapters.BannerAdAdapter).
package sdk.network.ads.render.adapters;

public abstract class BannerAdAdapter extends AdAdapter {
}

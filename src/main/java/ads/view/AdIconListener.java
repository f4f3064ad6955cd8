/*
 * Forwards viewability changes to the wrapped ad's data, passing true as the second flag.
 */
package ads.view;

import com.facebook.ads.AdIconView;

import ads.render.view.viewability.ViewabilityListener;

public class AdIconListener implements ViewabilityListener {
    public final NativeAdWrapper ad;

    public AdIconListener(final AdIconView view, final NativeAdWrapper ad) {
        this.ad = ad;
    }

    @Override
    public void onViewable(boolean isViewable) {
        ad.adData.setViewable(isViewable, true);
    }
}

// Stand-in for the ad SDK's holder of a native ad's data (ads.view.NativeAdWrapper).
package ads.view;

import ads.render.nativead.NativeAdData;

public class NativeAdWrapper {
    public NativeAdData adData;
    public boolean hideAdChoices;

    public boolean shouldHide() {
        return hideAdChoices;
    }
}

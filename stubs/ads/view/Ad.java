// Stand-in for the ad SDK's public ad type (ads.view.Ad).
package ads.view;

public interface Ad {
    void loadAd();
}

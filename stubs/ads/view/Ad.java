// Stand-in for the ad SDK's public ad type (ads.view.Ad; shrunk name a_2).
package ads.view;

public interface Ad {
    void loadAd();
}

/*
 * Interstitial listener installed by the home button after showing an ad. Only completion acts: it
 * opens the menu screen from the owning listener's activity and then starts loading the next ad.
 * Every other event is ignored.
 */
package app.photoframe.ui.screen;

import android.content.Intent;

import ads.view.Ad;
import ads.view.AdError;
import ads.view.InterstitialEventListener;

import com.bratevel.LadooSplash_MenuActivity;

public class MenuRedirectAdListener implements InterstitialEventListener {
    public final HomeButtonClickListener owner;

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdClosed(Ad ad) {
    }

    @Override
    public void onAdDismissed(Ad ad) {
    }

    @Override
    public void onAdCompleted(Ad ad) {
        // The activity comes from the owning HomeButtonClickListener.
        Intent menu = new Intent(owner.activity, LadooSplash_MenuActivity.class);
        owner.activity.startActivity(menu);
        // The ad is reloaded only after the menu start has been requested.
        ad.loadAd();
    }

    public MenuRedirectAdListener(HomeButtonClickListener owner) {
        this.owner = owner;
    }
}

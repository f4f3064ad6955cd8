package app.photoframe.ui.screen;

import android.content.Intent;

import ads.view.Ad;
import ads.view.AdError;
import ads.view.InterstitialEventListener;

import com.bratevel.LadooSplash_MenuActivity;

public class OpenMenuAdListener implements InterstitialEventListener {

  public final ExitClickListener holder;

  public OpenMenuAdListener(ExitClickListener exitClickListener) {
    this.holder = exitClickListener;
  }

  @Override
  public void onAdCompleted(Ad ad) {
    // Starts the menu and finishes this activity before calling backupAdManager.loadAd(); the
    // finished activity object is still used for that call.
    holder.activity.startActivity(new Intent(holder.activity, LadooSplash_MenuActivity.class));
    holder.activity.finish();
    holder.activity.backupAdManager.loadAd();
  }

  @Override
  public void onAdLoaded(Ad ad) {
  }

  @Override
  public void onAdError(Ad ad, AdError ade) {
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
}

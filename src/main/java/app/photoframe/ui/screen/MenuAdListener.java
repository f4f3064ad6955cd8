package app.photoframe.ui.screen;

import ads.view.a_2;
import ads.view.i;
import ads.view.y;

import com.bratevel.LadooSplash_MenuActivity;

public class MenuAdListener implements y {
  public final LadooSplash_MenuActivity activity;

  public MenuAdListener(LadooSplash_MenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void e(a_2 ad) {
    // Opens image selection first, then calls a() on the activity's interstitialAd, not on the ad
    // passed to this callback.
    LadooSplash_MenuActivity.openImageSelectionFor(activity);
    activity.interstitialAd.a();
  }

  @Override
  public void a(a_2 ad) {
  }

  @Override
  public void a(a_2 ad, i ade) {
  }

  @Override
  public void b(a_2 ad) {
  }

  @Override
  public void c(a_2 ad) {
  }

  @Override
  public void d(a_2 ad) {
  }
}

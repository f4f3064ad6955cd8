package app.photoframe.ui.screen;

import ads.view.a_2;
import ads.view.i;
import ads.view.y;

import com.bratevel.LadooSplash_MenuActivity;

public class MenuAdCloseListener implements y {

  public final LadooSplash_MenuActivity activity;

  public MenuAdCloseListener(LadooSplash_MenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void e(a_2 ad) {
    // Opens the albums screen, then calls a() on the same ad instance this callback received.
    LadooSplash_MenuActivity.openAlbumsFor(activity);
    ad.a();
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

package app.photoframe.ui.screen;

import android.content.Intent;

import ads.view.a_2;
import ads.view.i;
import ads.view.y;

import com.bratevel.LadooSplash_MenuActivity;

public class OpenMenuAdListener implements y {

  public final ExitClickListener holder;

  public OpenMenuAdListener(ExitClickListener genericAdListener) {
    this.holder = genericAdListener;
  }

  @Override
  public void e(a_2 ad) {
    // Starts the menu and finishes this activity before calling backupAdManager.a(); the finished
    // activity object is still used for that call.
    holder.activity.startActivity(new Intent(holder.activity, LadooSplash_MenuActivity.class));
    holder.activity.finish();
    holder.activity.backupAdManager.a();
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

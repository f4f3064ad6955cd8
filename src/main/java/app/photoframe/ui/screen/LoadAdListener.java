package app.photoframe.ui.screen;

import android.view.View;

import ads.view.a_2;
import ads.view.i;
import ads.view.y;

import app.photos.viewer.ImageTouchView;

import com.bratevel.LadooMainActivity1;

public class LoadAdListener implements y {

  public final LadooMainActivity1 activity;

  public LoadAdListener(LadooMainActivity1 activity) {
    this.activity = activity;
  }

  @Override
  public void e(a_2 ad) {
    // Nothing happens without a source bitmap; otherwise the selection is cleared and redrawn
    // before SaveImageTask starts with no arguments.
    if (ImageTouchView.sourceBitmap != null) {
      LadooMainActivity1.rectangleStickerView.setVisibility(View.GONE);
      LadooMainActivity1.stickerView.clearSelection();
      LadooMainActivity1.stickerView.invalidate();
      activity.new SaveImageTask(null).execute(new String[0]);
    }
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

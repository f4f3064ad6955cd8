/*
 * Starts the save once an interstitial completes: onAdCompleted is the only callback with a body.
 */
package app.photoframe.ui.screen;

import android.view.View;

import ads.view.Ad;
import ads.view.AdError;
import ads.view.InterstitialEventListener;

import app.photos.viewer.ImageTouchView;

import com.bratevel.LadooMainActivity1;

public class SaveImageAdListener implements InterstitialEventListener {

  /**
   * Needed to create the inner SaveImageTask.
   */
  public final LadooMainActivity1 activity;

  public SaveImageAdListener(LadooMainActivity1 activity) {
    this.activity = activity;
  }

  @Override
  public void onAdCompleted(Ad ad) {
    // Nothing happens without a source bitmap; otherwise the selection is cleared and redrawn
    // before SaveImageTask starts with no arguments.
    if (ImageTouchView.sourceBitmap != null) {
      // Hiding this view and clearing the sticker selection keeps their borders out of the saved
      // picture.
      LadooMainActivity1.rectangleStickerView.setVisibility(View.GONE);
      LadooMainActivity1.stickerView.clearSelection();
      LadooMainActivity1.stickerView.invalidate();
      activity.new SaveImageTask().execute(new String[0]);
    }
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

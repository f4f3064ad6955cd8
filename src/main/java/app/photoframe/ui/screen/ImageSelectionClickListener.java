/*
 * Starts a fresh image selection from a dialog choice. It cancels the dialog and asks the ad
 * controller to show an interstitial. It then clears the editing state shared through AppConfig
 * and the activity, and opens ImageSelectionActivity with the extra start set to false.
 */
package app.photoframe.ui.screen;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.util.AppConfig;

import com.bratevel.ImageSelectionActivity;
import com.bratevel.LadooMainActivity1;
import com.bratevel.LadooMainApplication;

public class ImageSelectionClickListener implements View.OnClickListener {

  public final LadooMainActivity1 activity;
  public final Dialog dialog;

  public ImageSelectionClickListener(LadooMainActivity1 activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    this.dialog.cancel();
    Intent intent;
    // All three branches reset the effect index, adapter content, imageUri, isVisible and refresh
    // flag; only the no-interstitial branch also zeroes effectIndex and overlayIndex.
    if (!LadooMainApplication.adController.showInterstitial()) {
      // This is the activity's own effectIndex, separate from AppConfig.effectIndex below.
      this.activity.effectIndex = 0;

      AppConfig.effectIndex = 0;
      AppConfig.overlayIndex = 0;
      AppConfig.bitmapCache.clear();
      AppConfig.imageUri = null;
      AppConfig.isVisible = false;
      this.activity.needsRefresh = true;
      intent = new Intent(activity, ImageSelectionActivity.class);
    } else if (LadooMainApplication.adController.interstitialAd != null) {
      this.activity.effectIndex = 0;

      AppConfig.bitmapCache.clear();
      AppConfig.imageUri = null;
      AppConfig.isVisible = false;
      this.activity.needsRefresh = true;
      intent = new Intent(activity, ImageSelectionActivity.class);
    } else {
      this.activity.effectIndex = 0;
      AppConfig.bitmapCache.clear();
      AppConfig.imageUri = null;
      AppConfig.isVisible = false;
      this.activity.needsRefresh = true;
      intent = new Intent(activity, ImageSelectionActivity.class);
    }
    // The extra is added after the branch, so every path passes start=false to
    // ImageSelectionActivity.
    intent.putExtra("start", false);
    this.activity.startActivity(intent);
  }
}

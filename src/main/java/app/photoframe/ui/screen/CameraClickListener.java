/*
 * Handles the camera choice in a dialog. It cancels the dialog, resets the shared effect and
 * overlay indexes to zero and asks the app's ad controller to show an interstitial. It then opens
 * the image chooser for the activity.
 */
package app.photoframe.ui.screen;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.photos.viewer.ImagePickerResult;
import app.text.LogMessageBuilder;
import app.util.AppConfig;

import com.bratevel.LadooMainActivity1;
import com.bratevel.LadooMainApplication;

public class CameraClickListener implements View.OnClickListener {


  public final LadooMainActivity1 activity;
  public final Dialog dialog;

  public CameraClickListener(LadooMainActivity1 activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // cancel() also fires any cancel listener the dialog has before it dismisses.
    this.dialog.cancel();
    AppConfig.effectIndex = 0;
    AppConfig.overlayIndex = 0;
    // needsRefresh is set only when showInterstitial() returns false; ImagePickerResult.openChooser
    // runs in both cases.
    if (LadooMainApplication.adController.showInterstitial()) {
      // Reads adController.interstitialAd.getAdUnitId(), so that field must be non-null whenever
      // showInterstitial() returns true.
      Log.e("====>", LogMessageBuilder.of("====>").append(LadooMainApplication.adController.interstitialAd.getAdUnitId()).toString());
      com.google.android.gms.ads.InterstitialAd interstitialAd = LadooMainApplication.adController.interstitialAd;

    } else {
      this.activity.needsRefresh = true;
    }

    ImagePickerResult.openChooser(this.activity);
  }
}

/*
 * Sends the user to this app's store listing. It tries the market: scheme first, falls back to a
 * web address when no activity handles that, and then dismisses the dialog.
 */
package app.photoframe.ui.screen;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.text.LogMessageBuilder;

import com.bratevel.LadooMainActivity1;

public class RateAppClickListener implements View.OnClickListener {

  public final LadooMainActivity1 activity;
  public final Dialog dialog;

  public RateAppClickListener(LadooMainActivity1 activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    try {
      // The package name comes from the application context, so the link always points at the
      // running app's own listing.
      this.activity.startActivity(new Intent("android.intent.action.VIEW",
        Uri.parse("market://details?id=" + this.activity.getApplicationContext().getPackageName())));
    } catch (ActivityNotFoundException e) {
      this.activity.startActivity(new Intent("android.intent.action.VIEW",
        Uri.parse(LogMessageBuilder.of("https://market.android.com/details?id=")
          .append(this.activity.getApplicationContext().getPackageName()).toString())));
    }
    this.dialog.dismiss();
  }
}

/*
 * Exit button of a dialog on the main activity. It closes the dialog, then either shows the
 * activity's backup interstitial or opens the menu screen and finishes the activity.
 */
package app.photoframe.ui.screen;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.net.Connectivity;

import com.bratevel.LadooMainActivity1;
import com.bratevel.LadooSplash_MenuActivity;

public class ExitClickListener implements View.OnClickListener {

    public final LadooMainActivity1 activity;
    public final Dialog dialog;

    public ExitClickListener(LadooMainActivity1 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // When both checks pass, navigation is left to OpenMenuAdListener.onAdCompleted; otherwise the
        // menu opens immediately.
        if (this.activity.backupAdManager.ready && Connectivity.isOnline(this.activity)) {
            activity.backupAdManager.show();
            // The listener is assigned after show() has been called. OpenMenuAdListener reads this
            // listener's activity field.
            activity.backupAdManager.listener = new OpenMenuAdListener(this);

        } else {
            this.activity.startActivity(new Intent(activity, LadooSplash_MenuActivity.class));
            // finish() removes the main activity, so back from the menu does not return to it.
            this.activity.finish();
        }
    }
}

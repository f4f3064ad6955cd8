/*
 * Opens the developer's store page through an ACTION_VIEW intent, then dismisses the dialog that
 * holds the button.
 */
package app.photoframe.ui.screen;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bratevel.LadooSplashHomeActivity;

public class DeveloperPageClickListener implements View.OnClickListener {
    public final LadooSplashHomeActivity activity;
    public final Dialog dialog;

    public DeveloperPageClickListener(LadooSplashHomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // If startActivity throws, for example when no app can handle the link, dismiss() is
        // skipped and the dialog stays open. The error is only printed.
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            this.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

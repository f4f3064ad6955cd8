package app.photoframe;

import android.app.Dialog;
import android.view.View;

import com.bratevel.LadooSplashHomeActivity;

/**
 * No button of the home screen's rating dialog: closes the dialog.
 */
public class DialogCancelClickListener implements View.OnClickListener {
    public final LadooSplashHomeActivity activity;
    public final Dialog dialog;

    public DialogCancelClickListener(LadooSplashHomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

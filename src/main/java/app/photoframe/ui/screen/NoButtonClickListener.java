package app.photoframe.ui.screen;

import android.app.Dialog;
import android.view.View;

/**
 * No button of the rating dialog shown after the interstitial: closes the dialog.
 */
public class NoButtonClickListener implements View.OnClickListener {
    public final RatingDialogAdListener owner;
    public final Dialog dialog;

    public NoButtonClickListener(RatingDialogAdListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Button handler in the rating dialog that opens the developer's store page with a VIEW intent and
 * then closes the dialog.
 */
package app.photoframe.ui.screen;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AdRatingDeveloperPageClickListener implements View.OnClickListener {
    public final RatingDialogAdListener owner;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            owner.activity.startActivity(intent);
            // Dismissal runs only after startActivity returns; if it throws, the exception is
            // printed and the dialog stays open.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public AdRatingDeveloperPageClickListener(RatingDialogAdListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}

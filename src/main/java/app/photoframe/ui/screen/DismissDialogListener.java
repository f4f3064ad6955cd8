/*
 * Click listener that only dismisses the dialog it was given. The activity argument is not stored.
 */
package app.photoframe.ui.screen;

import android.app.Dialog;
import android.view.View;

import com.bratevel.LadooMainActivity1;

public class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(LadooMainActivity1 activity, Dialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}

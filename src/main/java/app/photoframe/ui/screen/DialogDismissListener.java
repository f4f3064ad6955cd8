/*
 * On every dismissal of the dialog it is attached to, unless AppConfig.shouldSave is set, discards
 * AppConfig.editorState and hides both sticker views of the main activity.
 */
package app.photoframe.ui.screen;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import app.util.AppConfig;

import com.bratevel.LadooMainActivity1;

public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public DialogDismissListener(LadooMainActivity1 activity) {

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Log.e("dissmiss", "");
        // TextApplyClickListener sets shouldSave to true when it applies text. From then on this
        // listener leaves the stickers visible.
        if (!AppConfig.shouldSave) {
            AppConfig.editorState = null;
            LadooMainActivity1.rectangleStickerView.setVisibility(View.GONE);
            LadooMainActivity1.stickerView.setVisibility(View.GONE);
        }
    }

}

/*
 * Shows a progress spinner as a dialog fragment that the user cannot close. h builds a titleless
 * Dialog with a transparent window background that ignores outside touches and consumes the back
 * and search keys. onCreateView supplies a ProgressBar tinted with colorAccent. The fragment stays
 * until code removes it, as CropFragment.dismissProgressDialog does through its "ProgressDialog"
 * tag.
 */
package app.crop;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import com.bratevel.sports.photoeditor.R;

public class ProgressDialogFragment extends a.b.f.a.DialogFragment {

    @Override
    public Dialog h(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(e(), Z);
        // requestFeature must run before the dialog's content is set, so it comes right after
        // construction.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DismissKeyListener());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_progress_dialog, null, false);
        ((ProgressBar) rootView.findViewById(R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(getContext().getResources()
                        .getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        return rootView;
    }

    class DismissKeyListener implements DialogInterface.OnKeyListener {

        public DismissKeyListener() {
        }

        // swallow back and search keys
        @Override
        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
            boolean z = false;
            // Returning true marks BACK and SEARCH as handled, so they do not go on to default key
            // handling. Other keys return false, and setCancelable(false) already stops them from
            // cancelling the dialog.
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:

                case KeyEvent.KEYCODE_SEARCH:
                    z = true;
                    break;
            }
            return z;
        }
    }

    static {
        ProgressDialogFragment.class.getSimpleName();
    }

}

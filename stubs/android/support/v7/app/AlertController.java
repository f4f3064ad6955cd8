// Stand-in for the support library's alert controller (android.support.v7.app.AlertController):
// AlertParams holds the dialog parameters the callers fill in.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
        /** Custom content view. */
        public View mView;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}

// Stand-in for the support library's alert dialog (android.support.v7.app.AlertDialog) and its
// Builder, which builds a framework AlertDialog from the parameters the callers set in P.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public Context getContext() {
            return P.mContext;
        }

        /** Custom content view of the dialog. */
        public Builder setView(android.view.View view) {
            P.mView = view;
            return this;
        }

        /** Builds the dialog. */
        public android.app.AlertDialog create() {
            AlertController.AlertParams p = P;
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(p.mContext)
                    .setTitle(p.mTitle).setMessage(p.mMessage)
                    .setPositiveButton(p.mPositiveButtonText, p.mPositiveButtonListener)
                    .setNegativeButton(p.mNegativeButtonText, p.mNegativeButtonListener)
                    .setCancelable(p.mCancelable);
            if (p.mView != null) builder.setView(p.mView);
            return builder.create();
        }
    }
}

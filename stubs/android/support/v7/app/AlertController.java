// Stand-in for the support library's alert controller (android.support.v7.app.AlertController):
// a_2 holds the dialog parameters the callers fill in.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class a_2 {
        public final Context a;
        /** Title, message, positive text and listener, negative text and listener, cancelable. */
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        public boolean r = true;
        /** Custom content view. */
        public View w;

        public a_2(Context context) {
            a = context;
        }
    }
}

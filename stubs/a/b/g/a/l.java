// Stand-in for the shrunk support library's alert dialog (a.b.g.a.l) and its builder a_2, which
// builds a framework AlertDialog from the parameters the callers set in a_5.
package a.b.g.a;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.app.AlertController;

public class l {
    public static class a_2 {
        public final AlertController.a_2 a_5;

        public a_2(Context context) {
            a_5 = new AlertController.a_2(context);
        }

        public Context b() {
            return a_5.a;
        }

        /** Custom content view of the dialog. */
        public a_2 a(android.view.View view) {
            a_5.w = view;
            return this;
        }

        /** Builds the dialog. */
        public AlertDialog a() {
            AlertController.a_2 p = a_5;
            AlertDialog.Builder builder = new AlertDialog.Builder(p.a)
                    .setTitle(p.f).setMessage(p.h)
                    .setPositiveButton(p.i, p.k).setNegativeButton(p.l, p.n)
                    .setCancelable(p.r);
            if (p.w != null) builder.setView(p.w);
            return builder.create();
        }
    }
}

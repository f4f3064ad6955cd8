// Stand-in for the support library's dialog fragment (a.b.f.a.DialogFragment): the dialog from
// h(Bundle) holds the fragment's view, shows while the fragment is started and goes when its view
// is destroyed.
package a.b.f.a;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

public class DialogFragment extends Fragment {
    /** Theme of the dialog (0 for the default). */
    public int Z;
    private Dialog dialog;

    public Dialog h(Bundle savedInstanceState) {
        return new Dialog(e(), Z);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dialog = h(savedInstanceState);
        View view = getView();
        if (view != null) dialog.setContentView(view);
        dialog.setOwnerActivity(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) dialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }
}

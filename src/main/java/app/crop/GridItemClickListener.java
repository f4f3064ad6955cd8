/*
 * Opens an ImageGridFragment for the tapped item of the folder screen's grid, passing the tapped
 * position as the "value" argument and placing the new fragment in R.id.container through a
 * transaction built from the folder fragment.
 */
package app.crop;

import a.b.f.a.FragmentTransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bratevel.sports.photoeditor.R;

public class GridItemClickListener implements AdapterView.OnItemClickListener {

    public final FolderFragment fragment;

    public GridItemClickListener(FolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        a.b.f.a.Fragment fragment1 = new ImageGridFragment();
        Bundle args = new Bundle();
        // The position is zero-based, so tapping the third cell passes 2.
        args.putInt("value", position);
        fragment1.setArguments(args);

        FragmentTransaction fragmentTransaction;
        fragmentTransaction = fragment.e().getSupportFragmentManager().a();

        // replace the container and add the transaction to the back stack
        a.b.f.a.BackStackRecord backStackRecord = (a.b.f.a.BackStackRecord) fragmentTransaction;
        backStackRecord.a(R.id.container, fragment1, null, 2);
        // If the transaction's j flag is false, the click throws IllegalStateException before i
        // and k are set and before a() is called.
        if (!backStackRecord.j) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        backStackRecord.i = true;
        backStackRecord.k = "Fragment1";
        fragmentTransaction.a();
    }


}

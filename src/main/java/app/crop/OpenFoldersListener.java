/*
 * Swaps in a new FolderFragment, which rebuilds the shared folder list from the media store.
 * ImageGridFragment uses this for its back button and when its folder index is out of range.
 */
package app.crop;

import a.b.f.a.FragmentTransaction;
import a.b.f.a.BackStackRecord;

import android.view.View;

import com.bratevel.sports.photoeditor.R;

public class OpenFoldersListener implements View.OnClickListener {
    public final ImageGridFragment fragment;

    public OpenFoldersListener(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction transaction = fragment.e().getSupportFragmentManager().a();
        BackStackRecord record = (BackStackRecord) transaction;
        record.a(R.id.container, new FolderFragment(), null, 2);
        transaction.a();
    }
}

package app.crop;

import a.b.f.a.C;
import a.b.f.a.c_2;

import android.view.View;

import com.bratevel.sports.photoeditor.R;

public class OpenFoldersListener implements View.OnClickListener {
    public final ImageGridFragment fragment;

    public OpenFoldersListener(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A new FolderFragment is built on each tap, so the folder list is queried again when its
        // view is created.
        C transaction = fragment.e().d().a();
        c_2 record = (c_2) transaction;
        record.a(R.id.container, new FolderFragment(), null, 2);
        transaction.a();
    }
}

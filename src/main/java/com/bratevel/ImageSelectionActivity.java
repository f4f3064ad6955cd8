package com.bratevel;

import a.b.f.a.BackStackRecord;
import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.crop.FolderFragment;

import com.bratevel.sports.photoeditor.R;

/**
 * Photo selection: hosts the folder grid (FolderFragment) in R.id.container; a folder's images
 * (ImageGridFragment) replace it there. Started with the boolean extra "start": true from the
 * menu, false from the editor. Either way a tapped image opens the crop screen, which hands the
 * photo to the editor.
 */
public class ImageSelectionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        // The framework restores the fragments itself after a recreation.
        if (savedInstanceState == null) {
            BackStackRecord transaction = (BackStackRecord) getSupportFragmentManager().a();
            transaction.a(R.id.container, new FolderFragment(), null, 1);
            transaction.a();
        }
    }
}

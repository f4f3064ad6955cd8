package com.bratevel;

import a.b.f.a.BackStackRecord;
import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.crop.CropFragment;
import app.photos.viewer.ImageTouchView;

import com.bratevel.sports.photoeditor.R;

/**
 * Crop screen: hosts CropFragment. Started with "galuri" (a file path from the image grid) or with
 * "is_from_start" (after a camera or gallery result held in AppConfig.imageUri).
 */
public class LadooCropImageActivity1 extends AppCompatActivity {

    /** The "galuri" path this screen was last started with, null when started without one. */
    public static String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePath = getIntent().getStringExtra("galuri");
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        if (savedInstanceState == null) {
            BackStackRecord transaction = (BackStackRecord) getSupportFragmentManager().a();
            transaction.a(R.id.container, new CropFragment(), null, 1);
            transaction.a();
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Hands the cropped photo to the editor, which shows ImageTouchView.sourceBitmap on its next
     * refresh (onResume). An editor already in the task is brought back, closing the screens
     * above it (photo selection, this one); otherwise a new editor opens.
     */
    public void setCroppedBitmap(Bitmap bitmap) {
        ImageTouchView.sourceBitmap = bitmap;
        Intent intent = new Intent(this, LadooMainActivity1.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}

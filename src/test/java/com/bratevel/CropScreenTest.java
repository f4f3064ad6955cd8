/*
 * Robolectric tests of the crop screen opened with a "galuri" path to a 400x300 PNG of one colour.
 * The setup repeats the state that earlier screens leave. Tests click the aspect modes, rotate, or
 * press Done, and read the photo from an editor built on the intent Done started. Done must write
 * "cropped" in the cache directory and finish. Without permissions it must ask for them, write
 * nothing and stay open.
 */
package com.bratevel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.LooperWait;
import app.util.AppConfig;
import app.util.PrefsHelper;
import com.bratevel.sports.photoeditor.R;

/** The crop screen, started from the image grid with a file path, handing the crop to the editor. */
@RunWith(RobolectricTestRunner.class)
public class CropScreenTest {
    private Activity crop;

    @Before
    public void openCrop() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Trip/t1.png");
        file.getParentFile().mkdirs();
        // 400x300, so a square crop is 300x300 and one quarter turn gives 300x400.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // What runs before: the splash makes the ads, the menu's Photos tile clears the camera's
        // photo and notes the storage grant.
        Robolectric.buildActivity(LadooSplash_screen.class).setup();
        AppConfig.imageUri = null;
        PrefsHelper.setBoolean(RuntimeEnvironment.getApplication(), "allow_readwrite", true);
        crop = Robolectric.buildActivity(LadooCropImageActivity1.class, new Intent().putExtra("galuri", file.getPath())).setup().get();
    }

    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private Bitmap shown(ImageView view) {
        // The crop view's image arrives after a background load.
        LooperWait.until(() -> view.getDrawable() != null);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Done, then the editor opened with the intent it started: the photo the editor shows. */
    private Bitmap doneIntoEditor() {
        crop.findViewById(R.id.buttonDone).performClick();
        // A non-empty "cropped" file shows the crop was written before the editor starts.
        assertTrue(new File(crop.getCacheDir(), "cropped").length() > 0);
        assertTrue(crop.isFinishing());
        LadooMainActivity1 editor = Robolectric.buildActivity(LadooMainActivity1.class, shadowOf(crop).getNextStartedActivity()).setup().get();
        // Lets work the editor posted to the main looper run before its photo is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((BitmapDrawable) editor.photoStickerItem.drawable).getBitmap();
    }

    @Test
    public void modesHighlightOneAndSquareCropReachesEditor() {
        grant();
        Bitmap loaded = shown(crop.findViewById(R.id.cropImageView));
        assertEquals(0xFF3366CC, loaded.getPixel(0, 0));
        int[] modes = {R.id.buttonFitImage, R.id.button1_1, R.id.button3_4, R.id.button4_3, R.id.button9_16,
                R.id.button16_9, R.id.buttonFree, R.id.buttonCustom, R.id.buttonCircle, R.id.buttonShowCircleButCropAsSquare};
        int primary = crop.getResources().getColor(R.color.colorPrimary);
        for (int mode : modes) {
            crop.findViewById(mode).performClick();
            for (int other : modes) {
                // Each mode button has a ColorDrawable background, and exactly the clicked one
                // must have the primary colour.
                boolean marked = ((ColorDrawable) crop.findViewById(other).getBackground()).getColor() == primary;
                assertEquals(mode == other, marked);
            }
        }
        crop.findViewById(R.id.button1_1).performClick();
        Bitmap inEditor = doneIntoEditor();
        // min(400, 300) = 300, so the editor shows 300x300, and its centre (150, 150) is still the
        // photo's colour.
        int side = Math.min(loaded.getWidth(), loaded.getHeight());
        assertEquals(side + "x" + side, inEditor.getWidth() + "x" + inEditor.getHeight());
        assertEquals(0xFF3366CC, inEditor.getPixel(side / 2, side / 2));
    }

    @Test
    public void rotateSwapsTheCropSides() {
        grant();
        Bitmap loaded = shown(crop.findViewById(R.id.cropImageView));
        // Right, right, left is one net quarter turn, so the sides swap: 400x300 becomes 300x400.
        crop.findViewById(R.id.buttonRotateRight).performClick();
        crop.findViewById(R.id.buttonRotateRight).performClick();
        crop.findViewById(R.id.buttonRotateLeft).performClick();
        Bitmap inEditor = doneIntoEditor();
        assertEquals(loaded.getHeight() + "x" + loaded.getWidth(), inEditor.getWidth() + "x" + inEditor.getHeight());
    }

    @Test
    public void withoutPermissionsDoneAsksAndCropsNothing() {
        crop.findViewById(R.id.buttonDone).performClick();
        // Request code 23, and the order write, read, camera, are both checked.
        assertEquals(23, shadowOf(crop).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, shadowOf(crop).getLastRequestedPermission().requestedPermissions);
        assertFalse(new File(crop.getCacheDir(), "cropped").exists());
        assertFalse(crop.isFinishing());

        // Back still finishes the screen without any permissions.
        crop.findViewById(R.id.tv_back).performClick();
        assertTrue(crop.isFinishing());
    }
}

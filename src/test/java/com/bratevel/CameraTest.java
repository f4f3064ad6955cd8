/*
 * Robolectric tests of a photo reaching the editor through the camera or a gallery pick. takePhoto
 * plays the camera: it takes the first initial intent of the chooser, writes a PNG to its
 * EXTRA_OUTPUT uri and returns RESULT_OK. chooserResult returns the chooser's result and picks up
 * the crop intent that follows. cropDone opens the crop screen, waits for its image and presses
 * Done; the editor is then built from the intent Done started. One test goes through the menu and
 * then the editor's own choose dialog; the other answers the chooser with a media store uri.
 */
package com.bratevel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.LooperWait;

import com.bratevel.sports.photoeditor.R;

import device.media.MediaStoreProvider;

/** A camera or gallery photo, from the menu's Camera tile and from the editor's choose dialog, cropped into the editor. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    /** Plays the camera chosen in the chooser the screen started: writes a photo where it asked, returns OK. */
    private static Intent takePhoto(Activity screen, int width, int height, int colour) throws Exception {
        // getNextStartedActivityForResult removes the entry it returns, so each chooser can be
        // read only once.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        // The output uri is a file uri, so its path is where the camera app would write.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera's photo is in the output file, so the result carries no data intent.
        return chooserResult(screen, chooser, null);
    }

    /** Returns OK with the given data to the chooser the screen started: the crop screen's intent it starts. */
    private static Intent chooserResult(Activity screen, Intent chooser, Intent data) {
        // Delivers onActivityResult with the request code the chooser was started with.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, data);
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(LadooCropImageActivity1.class.getName(), crop.getComponent().getClassName());
        return crop;
    }

    /** The menu, every permission granted, after a tap on its Camera tile. */
    private static Activity menuAfterCameraTile() {
        Robolectric.buildActivity(LadooSplash_screen.class).setup();
        // Granted before the tap, so the tile opens the chooser instead of asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity menu = Robolectric.buildActivity(LadooSplash_MenuActivity.class).setup().get();
        menu.findViewById(R.id.splash_camera).performClick();
        return menu;
    }

    /** Opens the crop screen, checks the photo loaded, taps Done: the intent it starts for the editor. */
    private static Intent cropDone(Intent start, int width, int height) {
        Activity crop = Robolectric.buildActivity(LadooCropImageActivity1.class, start).setup().get();
        ImageView cropView = crop.findViewById(R.id.cropImageView);
        // The crop view's image loads off the main thread.
        LooperWait.until(() -> cropView.getDrawable() != null);
        Bitmap loaded = ((BitmapDrawable) cropView.getDrawable()).getBitmap();
        // Comparing "WxH" strings shows both sides when they differ.
        assertEquals(width + "x" + height, loaded.getWidth() + "x" + loaded.getHeight());
        crop.findViewById(R.id.buttonDone).performClick();
        return shadowOf(crop).getNextStartedActivity();
    }

    private static Bitmap shownIn(LadooMainActivity1 editor) {
        return ((BitmapDrawable) editor.photoStickerItem.drawable).getBitmap();
    }

    @Test
    public void cameraPhotoFromMenuAndEditorReachesEditor() throws Exception {
        // A 200x100 photo, so (100, 50) is its centre.
        Intent toEditor = cropDone(takePhoto(menuAfterCameraTile(), 200, 100, 0xFFCC3300), 200, 100);

        ActivityController<LadooMainActivity1> controller = Robolectric.buildActivity(LadooMainActivity1.class, toEditor).setup();
        LadooMainActivity1 editor = controller.get();
        assertEquals(0xFFCC3300, shownIn(editor).getPixel(100, 50));

        editor.chooseButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        toEditor = cropDone(takePhoto(editor, 120, 160, 0xFF00CC33), 120, 160);
        // The crop screen brings back the editor under it.
        controller.pause().newIntent(toEditor).resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The same editor instance now shows the second, 120x160 photo.
        assertEquals("120x160", shownIn(editor).getWidth() + "x" + shownIn(editor).getHeight());
        assertEquals(0xFF00CC33, shownIn(editor).getPixel(60, 80));
    }

    @Test
    public void galleryPickOfStoreItemFromMenuReachesEditor() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File match = new File(Environment.getExternalStorageDirectory(), "Pictures/Match");
        MenuScreenTest.image(match, "goal.jpg", 0xFFFF0000, 1000);
        MenuScreenTest.image(match, "fans.png", 0xFF0033CC, 2000);
        Activity menu = menuAfterCameraTile();
        // The menu already started the chooser; this time it is answered with a data uri instead
        // of a written file.
        Intent crop = chooserResult(menu, shadowOf(menu).getNextStartedActivityForResult().intent,
                new Intent().setData(Uri.parse("content://media/external/images/media/2")));

        // The file is 40x30, so (20, 15) is the centre of the cropped photo.
        LadooMainActivity1 editor = Robolectric.buildActivity(LadooMainActivity1.class, cropDone(crop, 40, 30)).setup().get();
        assertEquals(0xFF0033CC, shownIn(editor).getPixel(20, 15));
    }
}

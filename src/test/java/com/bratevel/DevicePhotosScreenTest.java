/*
 * Robolectric test of the device photos screen against the media store provider. Two images in
 * different folders, with times 1000 and 2000, are written next to a text file. The grid must hold
 * one cell per image, older first, each showing a bitmap equal to its decoded file. A tap on a
 * cell must start the home screen with the file's absolute path as "path" and its file uri as
 * data.
 */
package com.bratevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.bratevel.sports.photoeditor.R;

import device.media.MediaStoreProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Device photos: one grid cell per image of the media store; a tap opens home with its path. */
@RunWith(RobolectricTestRunner.class)
public class DevicePhotosScreenTest {

    @Test
    public void gridShowsEachStoreImageAndTapOpensHomeWithItsPath() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        File older = MenuScreenTest.image(camera, "IMG_1.jpg", 0xFFFF0000, 1000);
        File newer = MenuScreenTest.image(new File(Environment.getExternalStorageDirectory(), "Pictures"), "shot.png", 0xFF00FF00, 2000);
        // Not an image, so the count of 2 shows the grid leaves it out.
        new File(camera, "notes.txt").createNewFile();

        LadooMyPhotos photos = Robolectric.buildActivity(LadooMyPhotos.class).setup().get();
        // Runs what the screen posted to the main looper, so the grid is filled.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = photos.findViewById(R.id.PhoneImageGrid);
        assertEquals(2, grid.getCount());
        File[] expected = {older, newer};
        for (int k = 0; k < 2; k++) {
            // Each cell's image view has its position as its id.
            ImageView cell = grid.getChildAt(k).findViewById(k);
            // The cell shows the store's thumbnail of that very image.
            Bitmap shown = ((BitmapDrawable) cell.getDrawable()).getBitmap();
            // sameAs compares pixels with the decoded file.
            assertTrue(shown.sameAs(BitmapFactory.decodeFile(expected[k].getPath())));
            cell.performClick();
            Intent home = shadowOf(photos).getNextStartedActivity();
            assertEquals(LadooSplashHomeActivity.class.getName(), home.getComponent().getClassName());
            assertEquals(expected[k].getAbsolutePath(), home.getStringExtra("path"));
            assertEquals(Uri.fromFile(expected[k]), home.getData());
        }
    }
}

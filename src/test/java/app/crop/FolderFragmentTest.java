/*
 * Robolectric tests of photo selection, backed by a media store provider under the "media"
 * authority. The setup writes five solid-colour PNGs, two in Family and three in Trip, each with
 * its own colour and modification time, then opens ImageSelectionActivity. Tests lay out the
 * folder grid, tap folders and images, and check names, counts, the thumbnail, the crop intent,
 * the closing of the folder query's cursor, and that a restored screen lists the folders again.
 * RecordingStore keeps every cursor its queries return.
 */
package app.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.LooperWait;

import com.bratevel.ImageSelectionActivity;
import com.bratevel.LadooCropImageActivity1;
import com.bratevel.LadooSplash_MenuActivity;
import com.bratevel.sports.photoeditor.R;

import device.media.MediaStoreProvider;

/** Photo selection: the folder grid from the media store, a folder's images, and a tap to the crop screen. */
@RunWith(RobolectricTestRunner.class)
public class FolderFragmentTest {
    private Activity activity;
    /**
     * f2.png: the Family thumbnail must show its colour and the crop intent must carry its path.
     */
    private File newestInFamily;

    /**
     * Writes a 40x30 PNG of one colour under external storage and sets its modification time in
     * milliseconds; mkdirs may find the folder already made by an earlier image.
     */
    private static File image(String folder, String name, int colour, long time) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(time);
        return file;
    }

    @Before
    public void openSelection() throws Exception {
        // Registered before the activity opens, so its first query reaches this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        image("Family", "f1.png", 0xFF112233, 1_000_000L);
        newestInFamily = image("Family", "f2.png", 0xFF445566, 2_000_000L);
        image("Trip", "t1.png", 0xFF778899, 3_000_000L);
        image("Trip", "t2.png", 0xFFAABBCC, 4_000_000L);
        image("Trip", "t3.png", 0xFFDDEEFF, 5_000_000L);
        activity = Robolectric.buildActivity(ImageSelectionActivity.class, new Intent().putExtra("start", true)).setup().get();
    }

    private GridView grid() {
        GridView grid = activity.findViewById(R.id.gv_folder);
        // A GridView makes its child views only on layout, so without measure and layout
        // getChildCount would be 0.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void foldersShowNameCountNewestAndOpenTheirImages() {
        GridView grid = grid();
        assertEquals(2, grid.getChildCount());
        // Folders come in the order of their newest image.
        View trip = grid.getChildAt(0), family = grid.getChildAt(1);
        // Trip comes first because its newest time, 5,000,000, beats Family's 2,000,000;
        // tv_folder2 shows the image count.
        assertEquals("Trip 3", text(trip, R.id.tv_folder) + " " + text(trip, R.id.tv_folder2));
        assertEquals("Family 2", text(family, R.id.tv_folder) + " " + text(family, R.id.tv_folder2));
        ImageView thumbnailView = family.findViewById(R.id.iv_image);
        // Glide loads the thumbnail off the main thread; getCurrent gives the drawable a container
        // drawable is showing.
        LooperWait.until(() -> thumbnailView.getDrawable() != null);
        Bitmap thumbnail = ((GlideBitmapDrawable) thumbnailView.getDrawable().getCurrent()).getBitmap();
        assertEquals(0xFF445566, thumbnail.getPixel(0, 0));

        // Position 1 is Family, so the grid then lists its two images under the title Family.
        grid.performItemClick(family, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Family", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(2, grid().getAdapter().getCount());

        // Back returns to the folder list; grid() lays it out again so its children exist.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid().getChildCount());
        assertEquals("Trip", text(grid().getChildAt(0), R.id.tv_folder));

        // Each icon is clicked in turn, and getNextStartedActivity removes each intent it returns,
        // so each pass checks its own click.
        for (int icon : new int[]{R.id.iv_close, R.id.iv_back}) {
            activity.findViewById(icon).performClick();
            assertEquals(LadooSplash_MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The media store, keeping the cursors it hands out. */
    public static class RecordingStore extends MediaStoreProvider {
        /**
         * Static, so the test reads what the provider instance recorded.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            Cursor cursor = super.query(uri, projection, selection, args, order);
            cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    public void folderListClosesItsCursor() {
        // Registered after the @Before activity already queried, so only the new activity's
        // queries are recorded.
        Robolectric.setupContentProvider(RecordingStore.class, "media");
        Robolectric.buildActivity(ImageSelectionActivity.class).setup();
        assertEquals(1, RecordingStore.cursors.size());
        assertTrue(RecordingStore.cursors.get(0).isClosed());
    }

    @Test
    public void folderImagesRestoredInANewProcessShowTheFoldersAgain() {
        ActivityController<ImageSelectionActivity> controller = Robolectric.buildActivity(ImageSelectionActivity.class).setup();
        activity = controller.get();
        // Opens Family before saving state, so what is saved is the image view of a folder.
        grid().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Bundle state = new Bundle();
        controller.pause().saveInstanceState(state).stop().destroy();
        // Emptying the static folder list acts like a new process, where only the saved Bundle
        // survives.
        FolderFragment.folders.clear();
        activity = Robolectric.buildActivity(ImageSelectionActivity.class).setup(state).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid().getChildCount());
        assertEquals("Trip", text(grid().getChildAt(0), R.id.tv_folder));
    }

    @Test
    public void imageTapOpensCropWithItsPath() {
        grid().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 in Family is f2.png, the newer image, which is why the extra must equal
        // newestInFamily.
        grid().performItemClick(null, 0, 0);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(LadooCropImageActivity1.class.getName(), crop.getComponent().getClassName());
        assertEquals(newestInFamily.getPath(), crop.getStringExtra("galuri"));
    }
}

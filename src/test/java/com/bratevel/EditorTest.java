/*
 * Robolectric tests of the editor on a known photo. The setup runs AsyncTasks inline and opens the
 * splash. It draws a 300x200 photo, red with a blue right half, passes it through the crop
 * screen's setCroppedBitmap, and builds the editor from the intent that starts. Helpers open the
 * floating menu and pick a tool, tap option rows, or dispatch a drag or a two-finger event.
 * Results are read from the static sticker views, AppConfig and shadows, and idle() moves the main
 * looper's clock on so animations and delayed work finish. The tests cover moving and pinching the
 * photo, frames, overlays, effects, the text dialog, sharing, choosing, saving and the back
 * dialog.
 */
package com.bratevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.photoframe.sticker.image.BaseSticker;
import app.photoframe.sticker.image.ImageSticker;
import app.photos.viewer.ImageTouchView;
import app.util.AppConfig;

import com.bratevel.sports.photoeditor.R;

/** The editor's jobs, run on a photo the crop screen hands on. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private static final String[] PERMISSIONS = {"android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Red everywhere, then blue from x = 150, so (50, 100) is red and (250, 100) is blue.
     */
    private final Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
    /**
     * Kept so a second editor can be started from the same intent.
     */
    private Intent fromCrop;
    private LadooMainActivity1 editor;

    @Before
    public void openEditor() {
        // The editor's tasks run when started; their results are posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LadooSplash_screen splash = Robolectric.buildActivity(LadooSplash_screen.class).setup().get();
        // Two seconds of main looper time let the splash's posted work run; its started intent is
        // then discarded.
        idle(2);
        shadowOf(splash).getNextStartedActivity();
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.rgb(200, 40, 40));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(30, 90, 220));
        canvas.drawRect(150, 0, 300, 200, paint);
        // Built without setup: only the instance is needed, since setCroppedBitmap starts the
        // editor intent.
        LadooCropImageActivity1 crop = Robolectric.buildActivity(LadooCropImageActivity1.class).get();
        crop.setCroppedBitmap(photo);
        fromCrop = shadowOf(crop).getNextStartedActivity();
        editor = Robolectric.buildActivity(LadooMainActivity1.class, fromCrop).setup().get();
        idle(1);
    }

    /**
     * idleFor moves the clock on and runs every message due within that time.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Opens the menu with the round button and picks a tool; the menu closes. */
    private void pick(View tool) {
        // The button toggles the menu, and the idles let its animation and the tool's effect
        // finish.
        editor.floatingButton.performClick();
        idle(1);
        tool.performClick();
        idle(1);
    }

    private void tapRow(int row) {
        // Rows are the list's child views, so only laid-out rows can be tapped.
        editor.optionListView.getChildAt(row).performClick();
        idle(1);
    }

    private void drag(float dx, float dy) {
        // All three events share the down time t, with move and up at t + 50 and t + 60, starting
        // from (50, 50) on mainLayout.
        long t = SystemClock.uptimeMillis();
        editor.mainLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        editor.mainLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50 + dx, 50 + dy, 0));
        editor.mainLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50 + dx, 50 + dy, 0));
    }

    /** Two fingers, at (x0, 50) and (x1, 50). */
    private static MotionEvent fingers(int action, float x0, float x1) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // Pointer ids 0 and 1, so the second pointer is a distinct finger.
        ids[1].id = 1;
        at[0].x = x0;
        at[1].x = x1;
        at[0].y = at[1].y = 50;
        // Two pointers, no meta or button state, precision 1 on both axes.
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static BaseSticker photoSticker() {
        // The photo is the first sticker of the static photo sticker view.
        return LadooMainActivity1.photoStickerView.stickers.get(0);
    }

    private static Bitmap shown() {
        return ((BitmapDrawable) ((ImageSticker) photoSticker()).drawable).getBitmap();
    }

    @Test
    public void openShowsPhotoStoresItAndMenuSlidesInTheToolsList() {
        assertEquals(1, LadooMainActivity1.photoStickerView.stickers.size());
        assertTrue(shown().sameAs(photo));
        assertSame(editor.mainLayout, LadooMainActivity1.photoStickerView.getParent().getParent());
        drag(30, 20);
        Matrix moved = new Matrix();
        moved.setTranslate(30, 20);
        // The drag of (30, 20) lands as a pure translation.
        assertEquals(moved, photoSticker().matrix);
        // A second finger joins the drag: the pinch starts from where the drag left the photo.
        View photoView = LadooMainActivity1.photoStickerView;
        photoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        photoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 50, 0));
        // Finger 0 has already moved from 50 to 60 (translation +10). Finger 1 goes down at 160
        // and then moves to 260, so the span goes from 100 to 200: a scale of 2 about the starting
        // midpoint (60 + 160) / 2 = 110, y 50.
        photoView.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 160));
        photoView.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 60, 260));
        moved.postTranslate(10, 0);
        moved.postScale(2, 2, 110, 50);
        assertEquals(moved, photoSticker().matrix);
        // Opening the editor leaves one cached bitmap per overlay resource.
        assertEquals(editor.overlayResourceIds.length, AppConfig.bitmapCache.size());

        editor.floatingButton.performClick();
        idle(1);
        assertTrue(editor.actionMenu.isOpen());
        for (View tool : new View[]{editor.chooseButton, editor.framesButton, editor.overlayButton,
                editor.effectButton, editor.textButton, editor.saveButton}) {
            assertNotNull(tool.getParent());
        }
        // The option panel stays hidden while only the menu is open.
        assertEquals(View.GONE, editor.scrollView.getVisibility());
        editor.floatingButton.performClick();
        idle(1);
        assertFalse(editor.actionMenu.isOpen());
        assertNull(editor.saveButton.getParent());
        assertEquals(View.GONE, editor.scrollView.getVisibility());
        assertTrue(shadowOf(editor.optionListView).getAnimations().isEmpty());
        pick(editor.effectButton);
        assertEquals(View.VISIBLE, editor.scrollView.getVisibility());
        // Picking a tool shows the panel and slides the list in with a TranslateAnimation; 16
        // effect rows follow.
        assertTrue(shadowOf(editor.optionListView).getAnimations().get(0) instanceof TranslateAnimation);
        assertEquals(16, editor.optionListView.getChildCount());

        // A later start reads the photo back from where this one stored it.
        byte[] png = Base64.decode(AppConfig.preferences.getString("img", ""), 0);
        // The "img" preference holds the photo as Base64 PNG bytes.
        assertTrue(BitmapFactory.decodeByteArray(png, 0, png.length).sameAs(photo));
        // With the static source bitmap cleared, the later editor has only the stored preference
        // to read from.
        ImageTouchView.sourceBitmap = null;
        LadooMainActivity1 later = Robolectric.buildActivity(LadooMainActivity1.class, fromCrop).setup().get();
        assertTrue(later.savedBitmap.sameAs(photo));
    }

    /**
     * Draws the row's image view into a bitmap and reads a pixel at its horizontal middle, one
     * pixel from the top: black on the marked row, white on the others.
     */
    private static int border(View row) {
        View image = row.findViewById(R.id.iv_item);
        Bitmap drawn = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(drawn));
        return drawn.getPixel(image.getWidth() / 2, 1);
    }

    @Test
    public void frameTapSetsFrameLinesUpOutlineAndMarksRow() {
        // Dragged first, so the outline must copy a non-identity matrix.
        drag(30, 20);
        pick(editor.framesButton);
        assertEquals(19, editor.optionListView.getChildCount());
        tapRow(3);
        // Row 3 of the 19 frame rows sets frame4.
        assertEquals(R.drawable.frame4, shadowOf(editor.frameImageView.getDrawable()).getCreatedFromResId());
        BaseSticker outline = LadooMainActivity1.rectangleStickerView.stickers.get(0);
        assertEquals(View.VISIBLE, LadooMainActivity1.rectangleStickerView.getVisibility());
        assertEquals(photo.getWidth(), outline.getWidth());
        assertEquals(photo.getHeight(), outline.getHeight());
        // The outline is the photo's size and follows the same matrix.
        assertEquals(photoSticker().matrix, outline.matrix);
        assertEquals(Color.BLACK, border(editor.optionListView.getChildAt(3)));
        assertEquals(Color.WHITE, border(editor.optionListView.getChildAt(2)));

        tapRow(18);
        assertEquals(R.drawable.frame4, shadowOf(editor.frameImageView.getDrawable()).getCreatedFromResId());
        // Row 18 leaves frame4 in place and keeps the same outline sticker.
        assertSame(outline, LadooMainActivity1.rectangleStickerView.stickers.get(0));
    }

    /** The photo's pixel with the overlay's drawn over it at alpha 90. */
    private int blended(Bitmap base, int overlayId, int x, int y) {
        // Scaled to the photo's size without filtering, so pixels line up with the photo's.
        Bitmap overlay = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(editor.getResources(), overlayId),
                base.getWidth(), base.getHeight(), false);
        int o = overlay.getPixel(x, y), p = base.getPixel(x, y);
        // The weight is 90/255 times the overlay pixel's alpha: an opaque 255 channel over 0 gives
        // about 90.
        float a = 90 / 255f * Color.alpha(o) / 255f;
        return Color.rgb(Math.round(Color.red(o) * a + Color.red(p) * (1 - a)),
                Math.round(Color.green(o) * a + Color.green(p) * (1 - a)),
                Math.round(Color.blue(o) * a + Color.blue(p) * (1 - a)));
    }

    /**
     * Allows 2 per channel for rounding in the blend.
     */
    private static void assertNear(int expected, int actual) {
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) <= 2
                        && Math.abs(Color.green(expected) - Color.green(actual)) <= 2
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 2);
    }

    @Test
    public void overlayBlendsOverPhotoAsItWasWhenPicked() {
        pick(editor.overlayButton);
        assertEquals(16, editor.optionListView.getChildCount());
        tapRow(2);
        // Both halves are checked: (100, 100) is on red and (200, 50) on blue.
        assertNear(blended(photo, R.drawable.overlay_2, 100, 100), shown().getPixel(100, 100));
        assertNear(blended(photo, R.drawable.overlay_2, 200, 50), shown().getPixel(200, 50));
        tapRow(3);
        // The second overlay is blended over the photo, not over the first overlay.
        assertNear(blended(photo, R.drawable.overlay_3, 100, 100), shown().getPixel(100, 100));
        tapRow(0);
        // Row 0 removes the overlay.
        assertTrue(shown().sameAs(photo));

        // An effect applied before the overlay tool is picked is part of what the overlay goes over.
        pick(editor.effectButton);
        tapRow(6);
        Bitmap effected = shown();
        pick(editor.overlayButton);
        tapRow(2);
        assertNear(blended(effected, R.drawable.overlay_2, 100, 100), shown().getPixel(100, 100));
        tapRow(0);
        // Row 0 restores the very bitmap that was shown when the overlay tool was picked.
        assertSame(effected, shown());
    }

    @Test
    public void effectsShowPreviewsAndDoNotStack() {
        pick(editor.effectButton);
        assertEquals(16, editor.optionListView.getChildCount());
        View previewRow = editor.optionListView.getChildAt(9).findViewById(R.id.iv_item);
        // The effect row's preview is the same bitmap object as the cache entry at that index.
        assertSame(AppConfig.bitmapCache.get(9), ((BitmapDrawable) ((android.widget.ImageView) previewRow).getDrawable()).getBitmap());
        tapRow(9);
        Bitmap once = shown();
        assertNotEquals(photo.getPixel(100, 100), once.getPixel(100, 100));
        tapRow(6);
        assertNotEquals(photo.getPixel(100, 100), shown().getPixel(100, 100));
        tapRow(9);
        // Effect 9 after effect 6 equals effect 9 alone, so each effect starts from the photo.
        assertTrue(shown().sameAs(once));
        tapRow(0);
        assertTrue(shown().sameAs(photo));
    }

    /**
     * Depth-first search returning the first EditText in the picker's view tree.
     */
    private static EditText hexField(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
            EditText found = hexField(((ViewGroup) view).getChildAt(k));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void textDialogSetsFontColourAndAddsSticker() {
        int stickers = LadooMainActivity1.stickerView.stickers.size();
        pick(editor.textButton);
        Dialog dialog = editor.textDialog;
        assertTrue(dialog.isShowing());
        EditText text = dialog.findViewById(R.id.et_text);
        RecyclerView fonts = dialog.findViewById(R.id.gridview);
        // 47 font cells; the sixth sets the font name and a new typeface on the text field.
        assertEquals(47, fonts.getChildCount());
        android.graphics.Typeface font = text.getTypeface();
        fonts.getChildAt(5).performClick();
        assertEquals("coventry_garden_nf", AppConfig.fontName);
        assertNotSame(font, text.getTypeface());

        dialog.findViewById(R.id.iv_color).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        hexField(picker.getWindow().getDecorView()).setText("#FF00A000");
        // The positive button applies the typed colour, and the idle runs what it posts.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        assertEquals(0xFF00A000, text.getCurrentTextColor());

        text.setText("");
        // Empty text gives a toast, keeps the dialog open and adds no sticker.
        dialog.findViewById(R.id.iv_done).performClick();
        assertEquals("Enter Text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(stickers, LadooMainActivity1.stickerView.stickers.size());
        text.setText("Go team");
        dialog.findViewById(R.id.iv_done).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(stickers + 1, LadooMainActivity1.stickerView.stickers.size());

        pick(editor.textButton);
        // Reopening the dialog keeps the last text.
        assertEquals("Go team", ((EditText) editor.textDialog.findViewById(R.id.et_text)).getText().toString());
    }

    private File savedFolder() {
        // Public external folder named after the app_name string.
        return Environment.getExternalStoragePublicDirectory(editor.getString(R.string.app_name));
    }

    @Test
    public void shareIconListsSavedPhotosNewestFirstOrToastsNone() throws Exception {
        pick(editor.textButton);
        editor.textDialog.findViewById(R.id.iv_share).performClick();
        // With no saved photos it toasts and starts nothing.
        assertEquals("No photos available in gallery", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        File folder = savedFolder();
        folder.mkdirs();
        // Two JPEGs whose 14-digit stamps differ; the one with the later stamp must come first.
        for (String name : new String[]{"photoframe_img_20240101120000.jpg", "photoframe_img_20250101120000.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        editor.textDialog.findViewById(R.id.iv_share).performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(LadooFinalScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, AppConfig.cacheFiles.size());
        assertEquals("photoframe_img_20250101120000.jpg", AppConfig.cacheFiles.get(0).getName());
    }

    @Test
    public void chooseAsksPermissionsThenOffersGalleryAndCamera() {
        for (String permission : PERMISSIONS) {
            // All three denied, so choose must ask for them with request code 234.
            shadowOf(editor.getApplication()).denyPermissions(permission);
        }
        pick(editor.chooseButton);
        assertEquals(234, shadowOf(editor).getLastRequestedPermission().requestCode);
        assertEquals(3, shadowOf(editor).getLastRequestedPermission().requestedPermissions.length);

        shadowOf(editor.getApplication()).grantPermissions(PERMISSIONS);
        pick(editor.chooseButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_gallery).performClick();
        Intent gallery = shadowOf(editor).getNextStartedActivity();
        assertEquals(ImageSelectionActivity.class.getName(), gallery.getComponent().getClassName());
        // getBooleanExtra defaults to true here, so false means the extra was set to false.
        assertFalse(gallery.getBooleanExtra("start", true));

        pick(editor.chooseButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser's first initial intent is the camera capture.
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    }

    /** The device's media scanner: records the scan as Robolectric does, then reports it done. */
    @Implements(MediaScannerConnection.class)
    public static class ReportingScanner extends ShadowMediaScannerConnection {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Records the path through the Robolectric shadow, then calls the callback at once
            // with the first path and its file uri, so the editor's after-scan code runs.
            ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
            callback.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
        }
    }

    @Test
    @Config(shadows = ReportingScanner.class)
    public void saveWritesTheLayoutAsJpegAndOpensSavedPhotos() {
        pick(editor.saveButton);
        // The only recorded path is the saved file.
        File saved = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertEquals(savedFolder(), saved.getParentFile());
        assertTrue(saved.getName().matches("photoframe_img_\\d{14}\\.jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The JPEG has the layout's size, so the whole layout was drawn.
        assertEquals(editor.mainLayout.getWidth(), jpeg.getWidth());
        assertEquals(editor.mainLayout.getHeight(), jpeg.getHeight());
        // The photo sticker sits at the layout's top left at its own size.
        assertNear(photo.getPixel(50, 100), jpeg.getPixel(50, 100));
        // The blue right half of the photo, still at its own x.
        assertNear(photo.getPixel(250, 100), jpeg.getPixel(250, 100));

        assertEquals("Image Saved successfully", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(LadooFinalScreenActivity.class.getName(), intent.getComponent().getClassName());
        // The new file is first in the cache list handed to the final screen.
        assertEquals(saved, AppConfig.cacheFiles.get(0));
    }

    @Test
    public void saveThatCannotWriteClosesItsDialogAndSaysSo() throws Exception {
        // A file where the folder should be: the photo can't be written.
        File folder = savedFolder();
        // A plain file with the folder's name makes creating the folder and writing the JPEG fail.
        folder.delete();
        assertTrue(folder.createNewFile());
        pick(editor.saveButton);
        // The progress dialog is dismissed on failure, too.
        assertFalse(editor.progressDialog.isShowing());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    private Dialog pressBack() {
        // A back press is a key down followed by a key up.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The latest dialog is the confirm dialog the back press opened.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backAsksToLeaveWithNoYesAndRate() {
        Dialog dialog = pressBack();
        assertEquals("Confirm", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Are you sure you want to leave page?", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        dialog = pressBack();
        dialog.findViewById(R.id.tv_rate).performClick();
        // Rate opens the store page for this package and closes the dialog.
        assertEquals(Uri.parse("market://details?id=" + editor.getPackageName()), shadowOf(editor).getNextStartedActivity().getData());
        assertFalse(dialog.isShowing());

        // Yes starts the menu and finishes the editor.
        pressBack().findViewById(R.id.tv_yes).performClick();
        assertEquals(LadooSplash_MenuActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}

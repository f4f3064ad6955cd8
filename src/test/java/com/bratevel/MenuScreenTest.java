/*
 * Exercises the menu activity under Robolectric: its four tiles, the permission requests with
 * codes 1 to 3, the settings dialog after a denial with no rationale, Back to home, the banner
 * after pause and resume, and the display size stored on creation. Each test builds the splash
 * before the menu. Outcomes are read from the shadow activity's queues of started activities and
 * permission requests. The image helper writes real bitmap files with set modification times and
 * is also used by the saved-photos test.
 */
package com.bratevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import app.photos.viewer.ImagePickerResult;
import app.util.AppConfig;
import app.util.PrefsHelper;

import com.bratevel.sports.photoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Menu: the four tiles, the storage permission, the settings dialog, Back and the stored display size. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
    /**
     * These are the three permissions the tiles check, so granting the whole array lets any tile
     * go ahead without asking.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private LadooSplash_MenuActivity menu() {
        Robolectric.buildActivity(LadooSplash_screen.class).setup();
        return Robolectric.buildActivity(LadooSplash_MenuActivity.class).setup().get();
    }

    /**
     * Writes a 40 by 30 bitmap filled with one colour into dir, creating missing folders first.
     * The file is PNG when the name ends in .png and JPEG otherwise. Its modification time is then
     * set to time, in milliseconds, so tests control how the files order.
     */
    static File image(File dir, String name, int colour, long time) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(time);
        return file;
    }

    @Test
    public void photosAsksStorageWithCode2AndOpensSelectionOnGrant_deniedForGoodShowsSettingsDialogOnce() {
        LadooSplash_MenuActivity menu = menu();
        ShadowActivity shadow = shadowOf(menu);
        menu.findViewById(R.id.splash_photos).performClick();
        // The photos tile asks with request code 2. Robolectric also records the request as a
        // started activity with the request-permissions action.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());

        // Denied without a rationale (never ask again): the dialog comes once, Ok opens the app's settings.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        menu.onRequestPermissionsResult(2, request.requestedPermissions, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Permissions Required", shadowOf(dialog).getTitle().toString());
        // Clearing the shadow's dialog record lets the second identical denial prove that no new
        // dialog is built.
        ShadowAlertDialog.reset();
        menu.onRequestPermissionsResult(2, request.requestedPermissions, denied);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the dialog state and the
        // started settings intent are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is opened for this app's own package through a package: URI.
        assertEquals(Uri.parse("package:com.bratevel.sports.photoeditor"), settings.getData());

        // Granted: the selection opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        menu.onRequestPermissionsResult(2, request.requestedPermissions, granted);
        Intent selection = shadow.getNextStartedActivity();
        assertEquals(ImageSelectionActivity.class.getName(), selection.getComponent().getClassName());
        assertTrue(selection.getBooleanExtra("start", false));
    }

    @Test
    public void cameraChooserResultOpensCrop_moreAndBackOpenTheirPages_displaySizeStored() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        LadooSplash_MenuActivity menu = menu();
        ShadowActivity shadow = shadowOf(menu);
        // Creating the menu stores the screen height and width in prefs, and these must equal
        // AppConfig's values. The default of -1 makes a missing key fail, and the final check
        // rules out zero sizes.
        assertEquals(AppConfig.screenHeight, PrefsHelper.getPrefs(menu).getInt("screen_height", -1));
        assertEquals(AppConfig.screenWidth, PrefsHelper.getPrefs(menu).getInt("screen_width", -1));
        assertTrue(AppConfig.screenHeight > 0 && AppConfig.screenWidth > 0);

        menu.findViewById(R.id.splash_camera).performClick();
        // The camera tile starts a chooser for a result with request code 1.
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The camera writes its photo where it was asked and returns no data.
        File photo = image(new File(ImagePickerResult.cameraUri.getPath()).getParentFile(),
                new File(ImagePickerResult.cameraUri.getPath()).getName(), 0xFF2080C0, 1000);
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(LadooCropImageActivity1.class.getName(), crop.getComponent().getClassName());
        assertTrue(crop.getBooleanExtra("is_from_start", false));
        assertEquals(photo.getPath(), AppConfig.imageUri.getPath());

        menu.findViewById(R.id.splash_more).performClick();
        Intent more = shadow.getNextStartedActivity();
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"), more.getData());

        // Back both starts the home activity and finishes the menu.
        menu.onBackPressed();
        Intent home = shadow.getNextStartedActivity();
        assertEquals(LadooSplashHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void cameraAndAlbumsAskWhileAnyPermissionIsMissing() {
        // With storage granted but camera missing, the camera tile still asks (code 1). With only
        // camera granted, albums asks (code 3). So one missing permission is enough to trigger a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE[0], STORAGE[1]);
        LadooSplash_MenuActivity menu = menu();
        menu.findViewById(R.id.splash_camera).performClick();
        assertEquals(1, shadowOf(menu).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE[0], STORAGE[1]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE[2]);
        menu.findViewById(R.id.splash_albums).performClick();
        assertEquals(3, shadowOf(menu).getLastRequestedPermission().requestCode);
    }

    @Test
    public void bannerComesBackAfterPauseAndResume() {
        Robolectric.buildActivity(LadooSplash_screen.class).setup();
        // After pause and then resume, bannerAd must again be a direct child of bannerContainer.
        // assertSame checks that it is the very same parent object.
        LadooSplash_MenuActivity menu = Robolectric.buildActivity(LadooSplash_MenuActivity.class).setup().pause().resume().get();
        assertSame(menu.bannerContainer, menu.bannerAd.getParent());
    }

    @Test
    public void albumsListsSavedImagesNewestNameFirstOrToastsWhenNone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        LadooSplash_MenuActivity menu = menu();
        // With an empty folder, albums only toasts and starts nothing.
        menu.findViewById(R.id.splash_albums).performClick();
        assertEquals("Photos are not available...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Names and times rise together, so the expected order c, b, a is newest first either way.
        // The .txt file must be left out of AppConfig.cacheFiles.
        File folder = Environment.getExternalStoragePublicDirectory("Sports Photo Editor");
        File a = image(folder, "photo_100.jpg", 0xFFFF0000, 1000);
        File b = image(folder, "photo_200.png", 0xFF00FF00, 2000);
        File c = image(folder, "photo_300.jpg", 0xFF0000FF, 3000);
        new File(folder, "notes.txt").createNewFile();
        menu.findViewById(R.id.splash_albums).performClick();
        assertEquals(Arrays.asList(c, b, a), AppConfig.cacheFiles);
        Intent saved = shadowOf(menu).getNextStartedActivity();
        assertEquals(LadooFinalScreenActivity.class.getName(), saved.getComponent().getClassName());
        // from_splash is passed as the string "true", not as a boolean extra.
        assertEquals("true", saved.getStringExtra("from_splash"));
    }
}

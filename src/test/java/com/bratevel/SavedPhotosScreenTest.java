/*
 * Opens the saved-photos screen as a user reaches it, through splash, home and the menu's Albums
 * tile, over three JPEGs in the public Sports Photo Editor folder. It then checks the pager
 * counters, the pixel each page shows, and what share, wallpaper, save, mail and the three
 * share-app buttons start. Screen subclasses the real screen so it records URI grants instead of
 * making them, which lets tests compare package, URI and flags. RealMediaBitmap is installed as a
 * Robolectric shadow for every test here.
 */
package com.bratevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.LooperWait;
import app.util.AppConfig;

import device.media.RealMediaBitmap;

import com.bratevel.sports.photoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Saved photos: pager and counters, share, wallpaper, the share apps present or missing, mail, save. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealMediaBitmap.class)
public class SavedPhotosScreenTest {
    /**
     * This is the content URI prefix the file provider gives photos in the folder. The space in
     * the folder name appears as %20.
     */
    private static final String PROVIDER = "content://com.bratevel.sports.photoeditor.provider/external_files/Sports%20Photo%20Editor/";
    /**
     * These are the fill colours of photo_0, photo_1 and photo_2 in that order.
     */
    private final int[] colours = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF};

    /** Records the URI grants the screen hands out. */
    public static class Screen extends LadooFinalScreenActivity {
        final List<String> grants = new ArrayList<>();

        /**
         * Stores package, URI and mode flags as one space-separated string and does not call
         * through to the real grant.
         */
        @Override
        public void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
            grants.add(toPackage + " " + uri + " " + modeFlags);
        }
    }

    private Screen screen;

    @Before
    public void open() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // On a device the public folders lie inside external storage, which the file provider serves.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File folder = Environment.getExternalStoragePublicDirectory("Sports Photo Editor");
        for (int k = 0; k < 3; k++) {
            // Modification times are 0, 1000 and 2000 ms, so photo_2 is both the newest and the
            // highest name.
            MenuScreenTest.image(folder, "photo_" + k + ".jpg", colours[k], 1000 * k);
        }
        // As a user gets here: splash, home, then the menu's Albums tile.
        Robolectric.buildActivity(LadooSplash_screen.class).setup();
        // Home is paused before the menu opens, as it would be under an activity started on top of
        // it.
        Robolectric.buildActivity(LadooSplashHomeActivity.class).setup().pause();
        LadooSplash_MenuActivity menu = Robolectric.buildActivity(LadooSplash_MenuActivity.class).setup().get();
        menu.findViewById(R.id.splash_albums).performClick();
        Intent opened = shadowOf(menu).getNextStartedActivity();
        // The intent started by the Albums tile is retargeted at the recording subclass and keeps
        // its extras. Idling then lets the first page load.
        screen = Robolectric.buildActivity(Screen.class, opened.setClass(menu, Screen.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The centre pixel of the photo on the page in view. */
    private int shownPixel() {
        // Idling runs pending layout and loading first. The page in view is the child whose left
        // edge equals the pager's horizontal scroll offset, and 0 is returned when no child
        // matches.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < screen.viewPager.getChildCount(); i++) {
            View page = screen.viewPager.getChildAt(i);
            if (page.getLeft() == screen.viewPager.getScrollX()) {
                // The page's progress bar goes once its photo is shown.
                LooperWait.until(() -> page.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
                Bitmap shown = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.iv_my_photos)).getDrawable()).getBitmap();
                // Masking drops the low four bits of each channel to absorb JPEG rounding; for
                // example, 0xFF0000FC masks to 0xFF0000F0, as 0xFF0000FF does.
                return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) & 0xFFF0F0F0;
            }
        }
        return 0;
    }

    /**
     * Clicks the view and returns the next started intent, or null when the click started nothing.
     */
    private Intent click(int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Registers a fake activity named pkg.Main that answers the filter. The default category is
     * added because implicit intents resolve only to activities whose filter includes it.
     */
    private static void install(String pkg, IntentFilter filter) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(component);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }

    private static IntentFilter filter(String action, String type, String scheme) throws Exception {
        IntentFilter filter = new IntentFilter(action);
        if (type != null) filter.addDataType(type);
        if (scheme != null) filter.addDataScheme(scheme);
        return filter;
    }

    @Test
    public void pagerCountersFollowPage_shareAndWallpaperUseCurrentPhoto_saveCloses() throws Exception {
        // Newest name first: photo_2 (blue), photo_1 (green), photo_0 (red).
        assertEquals("01", text(R.id.tv_current_page));
        assertEquals("03", text(R.id.tv_total_page));
        // Page one shows photo_2's blue, which masks to 0xFF0000F0.
        assertEquals(0xFF0000F0, shownPixel());
        screen.viewPager.setCurrentItem(1);
        assertEquals("02", text(R.id.tv_current_page));
        assertEquals(0xFF00F000, shownPixel());

        Intent chooser = click(R.id.iv_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share sends the current page's photo, index 1 (photo_1.jpg), as a provider URI rather
        // than a file path.
        assertEquals(Uri.parse(PROVIDER + "photo_1.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));

        screen.findViewById(R.id.iv_set_wallpaper).performClick();
        assertEquals("Wallpaper Set Successfully", ShadowToast.getTextOfLatestToast());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The wallpaper must equal cacheFiles entry 1 decoded from disk, which is the same photo
        // as the current page.
        assertTrue(wallpaper.sameAs(BitmapFactory.decodeFile(AppConfig.cacheFiles.get(1).getPath())));

        screen.findViewById(R.id.iv_save).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withNoPhotosListedFacebookAndMailDoNothing() throws Exception {
        // A mail handler is installed so that mail doing nothing can only come from the empty
        // list, not from a missing handler.
        install("com.example.mail", filter(Intent.ACTION_SENDTO, null, "mailto"));
        // As after the app's process was restarted: the list of saved photos is empty.
        AppConfig.cacheFiles.clear();
        // The screen is rebuilt from the same intent after clearing, so it starts with no photos
        // listed.
        screen = Robolectric.buildActivity(Screen.class, screen.getIntent()).setup().get();
        assertEquals(null, click(R.id.iv_facebook));
        assertEquals(null, click(R.id.iv_mail));
        // Nothing was granted either, since no intent was sent.
        assertTrue(screen.grants.isEmpty());
    }

    @Test
    public void shareAppsGetThePhotoOrFallBackWhenMissing_mailChooserGrantsRead() throws Exception {
        // checkActivities makes startActivity throw when no installed activity resolves the
        // intent, so only the fake apps installed here can receive anything.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The chooser, the market scheme and a mailto handler are available, but none of the three
        // share apps is installed yet.
        install("android", filter(Intent.ACTION_CHOOSER, null, null));
        install("com.android.vending", filter(Intent.ACTION_VIEW, null, "market"));
        install("com.example.mail", filter(Intent.ACTION_SENDTO, null, "mailto"));
        // Page three holds photo_0, the oldest.
        screen.viewPager.setCurrentItem(2);
        Uri photo = Uri.parse(PROVIDER + "photo_0.jpg");

        // None of the three apps is installed.
        assertEquals(null, click(R.id.iv_whats_app));
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse("market://details?id=com.facebook.katana"), click(R.id.iv_facebook).getData());
        assertEquals(Uri.parse("market://details?id=com.instagram.android"), click(R.id.iv_instagram).getData());

        // Installed, each gets the photo.
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        int[] icons = {R.id.iv_whats_app, R.id.iv_facebook, R.id.iv_instagram};
        install(apps[2], filter(Intent.ACTION_MAIN, null, null));
        for (int k = 0; k < 3; k++) {
            // Each app is installed only in its own pass, with a send filter for images. The send
            // intent must name that package and carry the current photo.
            install(apps[k], filter(Intent.ACTION_SEND, "image/*", null));
            Intent send = click(icons[k]);
            assertEquals(apps[k] + " " + photo, send.getPackage() + " " + send.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        // Mail wraps the photo in a chooser. The grant list must then hold exactly one entry: the
        // mail package, the photo URI, and the read and write flags combined.
        Intent mail = click(R.id.iv_mail);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertEquals(photo, ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(Arrays.asList("com.example.mail " + photo + " "
                + (Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION)), screen.grants);
    }
}

package com.bratevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.media.MediaStoreProvider;

/**
 * The start: the launcher activity from the manifest, run with the manifest's application class,
 * the main looper driving the splash timer. Prints each screen it opens, up to home, which waits
 * for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensSplashThenHome() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        List<String> opened = new ArrayList<>();
        while (intent != null && opened.size() < 5) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("screen: " + type.getSimpleName());
            opened.add(type.getSimpleName());
            if (screen instanceof LadooSplashHomeActivity) break;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            intent = shadowOf(screen).getNextStartedActivity();
            // Back from home leaves the app: the splash is gone.
            assertTrue(screen.isFinishing());
        }
        assertEquals(Arrays.asList("LadooSplash_screen", "LadooSplashHomeActivity"), opened);
    }
}

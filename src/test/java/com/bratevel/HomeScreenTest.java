/*
 * Drives the home activity under Robolectric and checks where each control leads by reading the
 * intents it starts. Each test builds the splash first, then the home screen. next() reads the
 * started intents one at a time in the order they were started, so each click is followed by
 * exactly one next() call before the following click. Back shows a rating dialog whose smileys,
 * yes and no buttons are checked in turn.
 */
package com.bratevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.bratevel.sports.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home: Start, privacy, rate row, and Back's rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The store listing that the rate row and the two highest smileys are expected to open.
     */
    private static final String LISTING = "market://details?id=com.bratevel.sports.photoeditor";
    /**
     * The page that the rating dialog's yes button opens.
     */
    private static final String DEVELOPER = "https://play.google.com/store/apps/developer?id=Example+Developer";

    private LadooSplashHomeActivity home() {
        // The splash loads the ads the home screen reads.
        Robolectric.buildActivity(LadooSplash_screen.class).setup();
        return Robolectric.buildActivity(LadooSplashHomeActivity.class).setup().get();
    }

    /**
     * Reduces the oldest unread started intent to one string: the target class name for an
     * explicit intent, otherwise the action and data joined by a space. It returns null when
     * nothing was started.
     */
    private String next(LadooSplashHomeActivity home) {
        Intent i = shadowOf(home).getNextStartedActivity();
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getData();
    }

    @Test
    public void startPrivacyAndRateRowOpenTheirPages() {
        LadooSplashHomeActivity home = home();
        home.findViewById(R.id.start).performClick();
        assertEquals(LadooSplash_MenuActivity.class.getName(), next(home));
        home.findViewById(R.id.txtpp).performClick();
        assertEquals(Intent.ACTION_VIEW + " https://developer.example/2019/05/09/privacy-policy/", next(home));
        home.findViewById(R.id.ratelay).performClick();
        assertEquals(Intent.ACTION_VIEW + " " + LISTING, next(home));
    }

    @Test
    public void backShowsRatingDialogWhoseSmileysAndButtonsWork() {
        LadooSplashHomeActivity home = home();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup smileys = dialog.findViewById(R.id.smile_rating);
        // Smileys at indexes 0 to 2 only toast a thanks, while 3 and 4 open the listing. The toast
        // is reset on each pass so that an earlier thanks can't satisfy the null-toast check of a
        // high smiley.
        for (int k = 0; k < 5; k++) {
            ShadowToast.reset();
            smileys.getChildAt(k).performClick();
            String opened = next(home);
            if (k >= 3) {
                assertEquals(Intent.ACTION_VIEW + " " + LISTING, opened);
                assertNull(ShadowToast.getTextOfLatestToast());
            } else {
                assertNull(opened);
                assertEquals("Thanks for review", ShadowToast.getTextOfLatestToast());
            }
        }
        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals(Intent.ACTION_VIEW + " " + DEVELOPER, next(home));
        assertFalse(dialog.isShowing());

        // A second Back must build a new dialog rather than reshow the dismissed one, and No only
        // dismisses it without starting anything.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != dialog && second.isShowing());
        second.findViewById(R.id.btn_no).performClick();
        assertFalse(second.isShowing());
        assertNull(next(home));
    }
}

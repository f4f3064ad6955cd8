/*
 * Checks DrawableSticker hit testing for a 100x50 bitmap sticker as its matrix is translated and
 * then rotated.
 */
package app.photoframe.sticker.shape;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    private DrawableSticker sticker() {
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        BitmapDrawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
        // Matching the bitmap's density keeps the drawable at 100x50, the size the points below
        // rely on.
        drawable.setTargetDensity(bitmap.getDensity());
        return new DrawableSticker(drawable);
    }

    @Test
    public void containsPointFollowsTranslationAndRotation() {
        DrawableSticker sticker = sticker();
        sticker.matrix.postTranslate(200, 100);
        // Translated by (200, 100), the box spans x 200 to 300 and y 100 to 150, so (250, 120) is
        // inside and (150, 120) is left of it.
        assertTrue(sticker.containsPoint(250, 120));
        assertFalse(sticker.containsPoint(150, 120));
        // The right and bottom edges are outside.
        assertFalse(sticker.containsPoint(300, 120));

        // Turned 90 degrees about its centre, the 100x50 box stands 50 wide and 100 tall.
        sticker.matrix.postRotate(90, 250, 125);
        // After the turn the box spans x 225 to 275 and y 75 to 175: (250, 170) is inside, (290,
        // 125) is to the right.
        assertTrue(sticker.containsPoint(250, 170));
        assertFalse(sticker.containsPoint(290, 125));
    }
}

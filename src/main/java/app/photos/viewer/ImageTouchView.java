/*
 * Custom view that is also its own touch listener; onTouch returns false, so it never consumes
 * events. sourceBitmap and matrix are static, so every instance shares them.
 */
package app.photos.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

public class ImageTouchView extends View implements View.OnTouchListener {

        public static Bitmap sourceBitmap;
        public static Matrix matrix = new Matrix();

        public ImageTouchView(Context context) {
                super(context);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
                return false;
        }

}

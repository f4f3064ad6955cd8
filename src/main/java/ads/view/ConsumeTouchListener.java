/*
 * Consumes every touch on the view it is attached to by always returning true.
 */
package ads.view;

import android.view.MotionEvent;
import android.view.View;

public class ConsumeTouchListener implements View.OnTouchListener {

    public ConsumeTouchListener(final NativeVideoView view) {

    }

    @Override
    public boolean onTouch(final View v, final MotionEvent e) {
        return true;
    }
}

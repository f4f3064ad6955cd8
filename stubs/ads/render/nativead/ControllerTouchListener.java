// Stand-in for the ad SDK's touch handler of a native video (ads.render.nativead.ControllerTouchListener):
// a tap pauses or resumes the video.
package ads.render.nativead;

import android.view.MotionEvent;
import android.view.View;

public class ControllerTouchListener implements View.OnTouchListener {
    public final NativeVideoController controller;

    public ControllerTouchListener(NativeVideoController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            controller.view.setActive(!controller.view.active);
        }
        return true;
    }
}

// Stand-in for the loading dots view (pl.tajchert.waitingdots.DotsTextView): a TextView whose start()
// begins cycling its text through "", ".", "..", "..." on the main looper until it leaves the window.
package pl.tajchert.waitingdots;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class DotsTextView extends TextView {
    private static final long STEP_MS = 300;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int dots;
    private boolean running;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            setText("...".substring(0, dots));
            dots = (dots + 1) % 4;
            handler.postDelayed(this, STEP_MS);
        }
    };

    public DotsTextView(Context context) {
        super(context);
    }

    public DotsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the dots. */
    public void start() {
        if (running) return;
        running = true;
        dots = 0;
        handler.post(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}

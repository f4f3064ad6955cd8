package app.photoframe;

import android.view.View;

import com.bratevel.LadooSplashHomeActivity;

/**
 * The home screen's rate row: opens this app's store listing.
 */
public class RateClickListener implements View.OnClickListener {
    public final LadooSplashHomeActivity activity;

    public RateClickListener(LadooSplashHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LadooSplashHomeActivity.launchStoreListing(activity);
    }
}

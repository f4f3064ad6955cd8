package app.photoframe.ui.screen;

import android.content.Intent;
import android.view.View;

import com.bratevel.LadooSplashHomeActivity;
import com.bratevel.LadooSplash_MenuActivity;

/**
 * Opens the menu screen, putting an interstitial in front of it when one is loaded.
 */
public class HomeButtonClickListener implements View.OnClickListener {
    public final LadooSplashHomeActivity activity;

    @Override
    public void onClick(View v) {
        // Show the interstitial first when it is ready; the menu opens once it completes.
        if (activity.adHelper.ready && app.net.Connectivity.isOnline(activity)) {
            activity.adHelper.show();
            activity.adHelper.listener = new MenuRedirectAdListener(this);
            // Returning here keeps the menu from opening twice, because MenuRedirectAdListener
            // opens it on completion.
            return;
        }
        // Reached when no ad is loaded or the device is offline.
        Intent intent = new Intent(activity, LadooSplash_MenuActivity.class);
        activity.startActivity(intent);
    }

    public HomeButtonClickListener(LadooSplashHomeActivity activity) {
        this.activity = activity;
    }
}

/*
 * Opens the privacy policy web page with a VIEW intent from the home activity.
 */
package app.photoframe.ui.screen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bratevel.LadooSplashHomeActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final LadooSplashHomeActivity activity;

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("https://developer.example/2019/05/09/privacy-policy/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // There is no try here, so an ActivityNotFoundException from startActivity propagates.
        activity.startActivity(intent);
    }

    public PrivacyPolicyClickListener(LadooSplashHomeActivity activity) {
        this.activity = activity;
    }
}

/*
 * Interstitial listener that, when the ad completes, shows a rating dialog and then starts loading
 * the next ad. The dialog's no button goes to NoButtonClickListener, its yes button opens the
 * developer page through AdRatingDeveloperPageClickListener, and smiley choices go to the
 * activity's RatingSelectionListener. Each button listener gets the dialog so it can dismiss it.
 */
package app.photoframe.ui.screen;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;

import ads.view.Ad;
import ads.view.AdError;
import ads.view.InterstitialEventListener;

import com.bratevel.LadooSplashHomeActivity;
import com.bratevel.sports.photoeditor.R;
import com.hsalf.smilerating.SmileRating;

public class RatingDialogAdListener implements InterstitialEventListener {
    public final LadooSplashHomeActivity activity;

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdError(Ad ad, AdError error) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdClosed(Ad ad) {

    }

    @Override
    public void onAdDismissed(Ad ad) {

    }

    @Override
    public void onAdCompleted(Ad ad) {
        final Dialog dialog = new Dialog(activity);
        // Android requires window features to be requested before content is set, so this has to
        // come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.choose_category_alert1);
        SmileRating rating = (SmileRating) dialog.findViewById(R.id.smile_rating);
        Button button = (Button) dialog.findViewById(R.id.btn_yes);
        android.widget.Button button1 = (Button) dialog.findViewById(R.id.btn_no);

        button1.setOnClickListener(new NoButtonClickListener(this, dialog));

        button.setOnClickListener(new AdRatingDeveloperPageClickListener(this, dialog));

        // The listener is an inner class of the activity, so it is created through that activity
        // instance.
        rating.setOnSmileySelectionListener(activity.new RatingSelectionListener());

        dialog.show();
        // The dialog is shown before the ad is reloaded.
        ad.loadAd();
    }

    public RatingDialogAdListener(LadooSplashHomeActivity activity) {
        this.activity = activity;
    }
}

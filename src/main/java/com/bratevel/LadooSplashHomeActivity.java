/*
 * Runs the app's fullscreen start screen with a banner ad and, when one has already loaded, a
 * native ad. It wires the start, privacy and rate controls to listener classes and records the
 * display size in AppConfig for later screens. All ad objects come from one AdManager; the banner
 * leaves its container in onPause and returns in onResume, which also reloads the interstitial
 * when it is not ready. Pressing back shows the interstitial when the device is online and the ad
 * is ready, otherwise a smiley rating dialog whose higher choices open the store listing.
 */
package com.bratevel;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ads.view.AdChoicesView;
import ads.view.BannerView;
import ads.view.InterstitialAd;
import ads.view.NativeAd;
import app.net.Connectivity;
import app.photoframe.ui.screen.AdManager;
import app.photoframe.ui.screen.BaseActivity;
import app.photoframe.ui.screen.DeveloperPageClickListener;
import app.photoframe.DialogCancelClickListener;
import app.photoframe.ui.screen.HomeButtonClickListener;
import app.photoframe.ui.screen.PrivacyPolicyClickListener;
import app.photoframe.RateClickListener;
import app.photoframe.ui.screen.RatingDialogAdListener;
import app.util.AppConfig;

import com.bratevel.sports.photoeditor.R;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.hsalf.smilerating.SmileRating;

import java.util.ArrayList;
import java.util.List;

public class LadooSplashHomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Source of the interstitial, banner and native ad objects below; all three are taken from it
     * once in onCreate.
     */
    public AdManager adFactory;
    public InterstitialAd adHelper;
    public BannerView bannerView;
    public LinearLayout bannerContainer;
    public Button startButton;
    public TextView privacyText;
    public NativeAd nativeAdManager;

    // The container for the ad's UI.
    public LinearLayout nativeAdContainer;


    // Inflated native ad layout.
    public LinearLayout nativeAdView;

    public Handler handler;
    public Runnable pendingRunnable;
    /**
     * Request code matched in onRequestPermissionsResult; results carrying any other code are
     * ignored.
     */
    public int permissionRequestCode = 23;

    public LadooSplashHomeActivity() {
        new ArrayList<>();
    }

    public static void launchStoreListing(LadooSplashHomeActivity from) {
        from.openStorePage();
    }

    public final void openStorePage(){
        try
        {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id="
                    + getPackageName()));
            startActivity(intent);
        }
        catch (ActivityNotFoundException localActivityNotFoundException)
        {
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse
                    ("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent2);
        }
    }

    //Splash layout Initialization
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature is requested before setContentView below, since requesting a window
        // feature after content is added throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_home);

        privacyText = findViewById(R.id.txtpp);

        adFactory = new AdManager(this);
        adHelper= adFactory.getInterstitial();
        bannerView= adFactory.getAdView();
        nativeAdManager=adFactory.getNativeAd();


        bannerContainer= findViewById(R.id.banner_container);
       // The banner is added once here; afterwards onPause and onResume move it out of and back
       // into this container.
       bannerContainer.addView(bannerView);

            // The native ad is laid out only if AdManager already has it loaded when the screen is
            // created; nothing in this method tries again otherwise.
            if(nativeAdManager.isAdLoaded())
            {
                nativeAdManager.loadAdContent();
                nativeAdContainer= findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(this);
                // Inflating with attachToRoot false and then calling addView attaches the layout
                // exactly once.
                nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                nativeAdContainer.addView(nativeAdView);

                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(LadooSplashHomeActivity.this,
                        nativeAdManager, true);
                // Index 0 places the AdChoices view first in its container.
                adChoicesContainer.addView(adChoicesView, 0);

                AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);


                // Setting the Text.
                nativeAdTitle.setText(nativeAdManager.getTitle());
                nativeAdBody.setText(nativeAdManager.getBody());
                nativeAdSocialContext.setText(nativeAdManager.getSocialContext());
                // The call-to-action button is hidden with INVISIBLE, keeping its space, when the
                // ad has none, and its text is still set either way.
                nativeAdCallToAction.setVisibility(nativeAdManager.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAdManager.getCallToActionText());
                sponsoredLabel.setText(nativeAdManager.getSponsoredText());

                // Only the title and the call-to-action button are registered as clickable views.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                nativeAdManager.registerViews(nativeAdView, nativeAdMedia, nativeAdIcon,clickableViews);
            }

            privacyText.setOnClickListener(new PrivacyPolicyClickListener(this));

            LinearLayout ratelay = findViewById(R.id.ratelay);
            ratelay.setOnClickListener(new RateClickListener(this));

        Log.e("LadooSplashHomeActivity", "onCreate");
        startButton = findViewById(R.id.start);
        startButton.setOnClickListener(new HomeButtonClickListener(this));
        final Display display = getWindow().getWindowManager().getDefaultDisplay();
        final Point size = new Point();

        display.getSize(size);

        final int width = size.x;
        final int height = size.y;

        // Later screens size themselves from these values; LadooFinalScreenActivity uses
        // screenShortSide / 6 for its icons. The values reflect the orientation at creation, so
        // width and height swap between portrait and landscape.
        AppConfig.screenWidth = width;


        AppConfig.screenHeight = height;

        // In portrait, width is the shorter side: a 1080 x 2340 display gives screenShortSide 1080
        // and screenLongSide 2340.
        AppConfig.screenLongSide = height;
        AppConfig.screenShortSide = width;

    }



    @Override
    public void onClick(final View v) {
        v.getId();
    }

    // Permission request result
    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[]
            grantResults) {
        // Only the first entry of grantResults decides whether the toast is shown; a grant needs
        // no action here.
        if (requestCode == permissionRequestCode) {
            // If request is cancelled, the result arrays are empty.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    // Back key: show the interstitial when online and loaded, otherwise the rating dialog
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Both conditions are needed for the interstitial; the RatingDialogAdListener is
                // set on adHelper right after show() is called.
                if (Connectivity.isOnline(this) && adHelper.ready) {
                    adHelper.show();
                    adHelper.listener = new RatingDialogAdListener(this);
                } else {
                    // The dialog has no title and a transparent window background, so only the
                    // choose_category_alert1 layout shows; its yes and no buttons and its smiley
                    // bar each get their own listener.
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.choose_category_alert1);
                    SmileRating smileRating = dialog.findViewById(R.id.smile_rating);
                    Button btnYes = dialog.findViewById(R.id.btn_yes);
                    Button btnNo = dialog.findViewById(R.id.btn_no);
                    btnNo.setOnClickListener(new DialogCancelClickListener(this, dialog));
                    btnYes.setOnClickListener(new DeveloperPageClickListener(this, dialog));
                    smileRating.setOnSmileySelectionListener(new RatingSelectionListener());
                    dialog.show();
                }
                break;
        }
        // The event is passed to the superclass for every key, back included, after the ad or
        // dialog has been started.
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Acts on the smiley index: 3 and 4 open the store listing, 0, 1 and 2 show a thanks toast,
     * and any other value does nothing. Selecting the same smiley again repeats the action,
     * because reselected is not checked.
     */
    public class RatingSelectionListener implements SmileRating.OnSmileySelectionListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onSmileySelected(int smiley, boolean
                reselected) {
            switch (smiley) {
                case 1:
                    Toast.makeText(LadooSplashHomeActivity.this, "Thanks for review", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(LadooSplashHomeActivity.this, "Thanks for review", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    launchStoreListing(LadooSplashHomeActivity.this);
                    break;
                case 3:
                    launchStoreListing(LadooSplashHomeActivity.this);
                    break;
                case 0:
                    Toast.makeText(LadooSplashHomeActivity.this, "Thanks for review", Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When a handler is set, its pending runnable is removed before the references are
        // dropped, so the runnable cannot run after destruction; with no handler set, nothing
        // happens.
        try {
            if (handler != null) {
                handler.removeCallbacks(pendingRunnable);
                pendingRunnable = null;
                handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner is detached from its container while the screen is paused; onResume adds it back.
        if (bannerContainer.getParent() != null) {
            bannerContainer.removeView(bannerView);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is added only when it has no parent, because adding a view that already has a
        // parent throws IllegalStateException.
        if (bannerView.getParent() == null) {
            bannerContainer.addView(bannerView);
        }
        // Whenever the interstitial is not ready, a new load is started on each resume.
        if(!adHelper.ready){
            adHelper.loadAd();
        }

    }
}

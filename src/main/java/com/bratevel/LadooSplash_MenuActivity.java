/*
 * Shows a full-screen menu whose four buttons lead to image capture, image selection, the
 * saved-photo folder or a store page, with a banner, an optional native ad and two interstitials
 * taken from one AdManager placed around them. onClick routes each button. The photos and albums
 * paths show an interstitial when online and ready and leave the next step to a listener object;
 * otherwise they call openImageSelection or openAlbums directly. Those methods and
 * startCameraCapture ask for permissions with request codes 2, 3 and 1, and
 * onRequestPermissionsResult replays the matching action once all are granted or offers a settings
 * dialog when a permission can no longer be asked for. Chooser results arrive in onActivityResult,
 * which stores the URI in AppConfig and opens the crop screen.
 */
package com.bratevel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.net.Connectivity;
import app.photoframe.ui.screen.AdManager;
import app.photoframe.ui.screen.MenuAdCloseListener;
import app.photoframe.ui.screen.MenuAdListener;
import app.photos.viewer.ImagePickerResult;
import app.util.AppConfig;
import app.util.PrefsHelper;
import ads.view.NativeAd;
import ads.render.nativead.NativeAdData;
import ads.view.AdChoicesView;
import ads.view.BannerView;
import ads.view.InterstitialAd;

import com.bratevel.sports.photoeditor.R;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 * Splash Activity providing options for different features and also handle its
 * corresponding functionality
 * 
 */
public class LadooSplash_MenuActivity extends Activity implements View.OnClickListener {

	/** The photos button leading to photos screen */
	public LinearLayout photosButton;
	
	/** The camera button leading to camera screen */
	public LinearLayout cameraButton;
	
	/** The albums button leading to albums screen */
	public LinearLayout albumsButton;
	
	/** The more button leading to more screen */
	public LinearLayout moreButton;
	/** ad view */
	public BannerView bannerAd;
	/**
	 * Interstitial offered by the photos button; onResume starts a new load whenever its ready
	 * flag is false.
	 */
	public InterstitialAd photosInterstitial;
	/**
	 * Interstitial offered by the albums button, reloaded in onResume under the same rule as the
	 * photos one.
	 */
	public InterstitialAd albumsInterstitial;
	public AdManager adManager;
	public LinearLayout bannerContainer;
	/** native ad */

	public NativeAd nativeAd;
	public LinearLayout nativeAdContainer;
	/** The inflated native ad layout */
	public LinearLayout nativeAdView;
	/**
	 * Guard for the permission settings dialog: set true when it is shown, and reset by both of
	 * its buttons, so a second denial cannot stack another dialog on top.
	 */
	public boolean settingsDialogShown = false;
	/**
	 * Message text of the settings dialog; onClick overwrites it for each button before any
	 * permission request can run.
	 */
	public String permissionMessage = "please allow permission for storage";

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@SuppressLint("WrongConstant")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_menu_splash);
		adManager = new AdManager(LadooSplash_MenuActivity.this);
		// The two interstitials are only read from the manager here. onResume and onClick use them
		// directly, so they must be set before either runs.
		albumsInterstitial = adManager.getInterstitial();
		photosInterstitial = adManager.getSecondInterstitial();
		bannerAd = adManager.getAdView();
		nativeAd = adManager.getNativeAd();
		bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
		// The same banner view is detached from this container in onPause and added back in onResume.
		bannerContainer.addView(bannerAd);
		// The whole native block runs only when isAdLoaded(). Otherwise nativeAdContainer and
		// nativeAdView stay null.
		if(nativeAd.isAdLoaded()) {
			nativeAd.loadAdContent();

			nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);

			LayoutInflater inflater = LayoutInflater.from(LadooSplash_MenuActivity.this);
			// Inflated with attachToRoot false, so the container's layout params apply but the
			// view is attached only once, by the addView on the next line.
			nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
			nativeAdContainer.addView(nativeAdView);

			// Add the AdChoices icon
			LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
			AdChoicesView adChoicesView = new AdChoicesView(LadooSplash_MenuActivity.this, nativeAd, true);
			// Index 0 places the AdChoices view first among the container's children.
			adChoicesContainer.addView(adChoicesView, 0);

			AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
			TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
			MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
			TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
			TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
			TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
			Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

			// Set the Text.
			nativeAdTitle.setText(nativeAd.getTitle());
			nativeAdBody.setText(nativeAd.getBody());
			nativeAdSocialContext.setText(nativeAd.getSocialContext());
			NativeAdData adData = nativeAd.adData;
			// A null adData or one without a call to action hides the button; INVISIBLE keeps its
			// space in the layout, and its text is still set below.
			nativeAdCallToAction.setVisibility(adData != null && adData.hasCallToAction()  ?  View.VISIBLE : View.INVISIBLE);
			nativeAdCallToAction.setText(nativeAd.getCallToActionText());
			sponsoredLabel.setText(nativeAd.getSponsoredText());

			// Create a list of clickable views
			List<View> clickableViews = new ArrayList<>();
			clickableViews.add(nativeAdTitle);
			clickableViews.add(nativeAdCallToAction);

			// Register the Title and CTA button to listen for clicks.
			nativeAd.registerViews(nativeAdView,nativeAdMedia,nativeAdIcon,clickableViews);

		}
		
		// Height goes into AppConfig.screenHeight and width into AppConfig.screenWidth, in pixels for
		// the current orientation. Both are also persisted as screen_height and screen_width.
		// commit() writes synchronously on this thread.
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		AppConfig.screenHeight = display.getHeight();
		AppConfig.screenWidth = display.getWidth();
		int screenHeigth=AppConfig.screenHeight;
		PrefsHelper.getPrefs(LadooSplash_MenuActivity.this).edit()
				.putInt("screen_height", screenHeigth).commit();
		int screenWidth=AppConfig.screenWidth;
		PrefsHelper.getPrefs(LadooSplash_MenuActivity.this).edit()
				.putInt("screen_width", screenWidth).commit();
		
		//Getting the references of views
		photosButton = (LinearLayout) findViewById(R.id.splash_photos);
		cameraButton = (LinearLayout) findViewById(R.id.splash_camera);
		albumsButton = (LinearLayout) findViewById(R.id.splash_albums);
		moreButton = (LinearLayout) findViewById(R.id.splash_more);

		//Registering the views for click listener
		photosButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		albumsButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		boolean issaved = AppConfig.isSaved;

	}
	@SuppressLint("WrongConstant")
	public final void openPhotoFolder() {
		PrefsHelper.setBoolean(getApplicationContext(), "allow_readwrite", true);
		// The folder is named after the app_name string resource in the public external storage
		// root.
		File path = Environment.getExternalStoragePublicDirectory(this.getString(R.string.app_name));
		File photoFolder = new File(path, "");
		// The shared list is cleared first so each call rebuilds it from disk; a missing folder or
		// one with no matching files leaves it empty, which leads to the toast below.
		AppConfig.cacheFiles.clear();
		if (photoFolder.exists()) {
			File[] files = photoFolder.listFiles(new ImageFileFilter());
			if (files != null && files.length > 0) {

				for (File image : files) {
					AppConfig.cacheFiles.add(image);
					// reverseOrder uses File's natural path-name ordering, so the list ends in
					// descending order, e.g. b.jpg ahead of a.jpg.
					Collections.sort(AppConfig.cacheFiles, Collections.reverseOrder());
				}

			}
		}
		if (AppConfig.cacheFiles.size() > 0) {
			if (LadooMainApplication.adController.isAdReady()) {
				Intent i = new Intent(LadooSplash_MenuActivity.this, LadooFinalScreenActivity.class);
				i.putExtra("from_splash", "true");
				startActivity(i);
			} else {
				Intent i = new Intent(LadooSplash_MenuActivity.this, LadooFinalScreenActivity.class);
				i.putExtra("from_splash", "true");
				startActivity(i);
			}

		} else {
			Toast.makeText(LadooSplash_MenuActivity.this, "Photos are not available...", Toast.LENGTH_SHORT).show();
		}
	}

	class ImageFileFilter implements FilenameFilter {

		@Override
		public boolean accept(File dir, String filename) {

			// Matching is case-sensitive: photo.jpg, photo.jpeg and photo.png pass, while
			// photo.JPG is rejected.
			if ((filename.endsWith(".jpg")) || (filename.endsWith(".jpeg")) || (filename.endsWith(".png"))) {
				return true;
			} else {
				return false;
			}
		}
	}
	public final void startCameraCapture(){

		try {
			//Checking permissions.
			boolean arePermissionsGranted = true;

			int hasCameraPermission = checkSelfPermission(android.Manifest.permission.CAMERA);
			// If any of the three permissions is missing, all three are requested under code 1 and
			// the chooser is not opened; onRequestPermissionsResult calls this method again once
			// they are granted.
			if (hasCameraPermission != PackageManager.PERMISSION_GRANTED
					|| checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
					|| checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
				arePermissionsGranted = false;
			}
			if (arePermissionsGranted) {
				// The chooser's result comes back through onActivityResult.
				ImagePickerResult.openChooser(LadooSplash_MenuActivity.this);
			}

		}catch (Exception e){
			// Any exception is only printed, so a failure leaves the menu as it was.
			e.printStackTrace();
		}



	}
	@SuppressLint("WrongConstant")
	@Override
	public void onBackPressed() {

		if (LadooMainApplication.adController.isAdReady()) {
			Intent i = new Intent(LadooSplash_MenuActivity.this, LadooSplashHomeActivity.class);
			// CLEAR_TOP finishes any activities above an existing home screen in the task, and the
			// finish() below removes this menu as well.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		} else {
			Intent i = new Intent(LadooSplash_MenuActivity.this, LadooSplashHomeActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
		finish();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@SuppressLint("WrongConstant")
    @Override
	public void onClick(View v) {
		if (v == cameraButton) {
			permissionMessage = "please allow permission for camera.";
			permissionMessage = "please allow permission for storage.";
			// Clears a URI stored by an earlier result; onActivityResult sets it again when a new
			// image comes back.
			AppConfig.imageUri = null;
			startCameraCapture();
		}

		else if (v == photosButton) {
			permissionMessage = "please allow permission for camera.";
			permissionMessage = "please allow permission for storage.";
			AppConfig.imageUri = null;
			if (photosInterstitial.ready && Connectivity.isOnline(LadooSplash_MenuActivity.this)) {
				photosInterstitial.show();
				// The listener gets this activity and takes care of what follows the ad;
				// openImageSelection is not called here. The static launch helpers at the end let
				// such outside objects start the next step.
				photosInterstitial.listener = new MenuAdCloseListener(this);

			} else {
				openImageSelection();
			}
		} else if (v == albumsButton) {
			permissionMessage = "please allow permission for storage.";
			// Albums open directly unless both the network check and the ready flag hold. In that case
			// only the ad is shown.
			if (!Connectivity.isOnline(LadooSplash_MenuActivity.this)) {
				openAlbums();
			} else {
				if (!albumsInterstitial.ready) {
					openAlbums();
				} else {
					albumsInterstitial.show();
					albumsInterstitial.listener = new MenuAdListener(this);
				}
			}

		} else if (v == moreButton) {
			// Opens the URI in whichever app handles ACTION_VIEW for it.
			Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}
	class PermissionSettingsListener implements DialogInterface.OnClickListener{

		@SuppressLint("WrongConstant")
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The dialog is dismissed and the guard reset before the app details settings page
			// opens; NEW_TASK starts that page in its own task.
			dialog.dismiss();
			LadooSplash_MenuActivity.this.settingsDialogShown = false;
			Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
					Uri.fromParts("package",getPackageName(),null));
			settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(settingsIntent);
		}
	}
	class PermissionCancelListener implements DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Cancel only resets the guard, so a later denial can show the dialog again.
			LadooSplash_MenuActivity.this.settingsDialogShown = false;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Empty arrays mean the request was interrupted; nothing is replayed or shown then.
		if(permissions.length != 0){
			boolean isPermissionAllowed = true;
			// When permissions is non-empty but grantResults is empty, isPermissionAllowed stays
			// true and the action is replayed.
			if(grantResults.length >0){
				for(int result: grantResults){
					if(result != PackageManager.PERMISSION_GRANTED){
						isPermissionAllowed = false;
						break;
					}
				}
			}

			if(isPermissionAllowed){
				// The request code selects the action that asked: 1 is camera capture, 2 image
				// selection, 3 albums. Each of these checks the permissions again itself before
				// doing anything.
				switch(requestCode){
					case 1:
						startCameraCapture();
						break;
					case 2:
						openImageSelection();
						break;
					case 3:
						openAlbums();
						break;
					default:
						break;
				}
			}else{

				boolean isExplainRequired = false;
				for(String permission: permissions){
					// A true rationale means the user denied but can still be asked, so the
					// request is issued again at once: code 1 asks for the camera only, while 2
					// and 3 ask for the storage pair. A permission that is neither granted nor
					// eligible for a rationale is treated as set to never ask again, and the
					// settings dialog is needed.
					if (shouldShowRequestPermissionRationale(permission)) {
						Log.e("denied",permission);
						if (requestCode == 1) {
							requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
						}else if(requestCode == 2){
							requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
						}else if(requestCode == 3){
							requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
						}

					} else if ((checkSelfPermission(permission)== PackageManager.PERMISSION_GRANTED)){
						Log.e("allowed",permission);
					} else {
						Log.e("set to never ask again",permission);
						isExplainRequired = true;
					}
				}
				if(isExplainRequired){
					// Stops a second dialog while one is still open, e.g. when two denials arrive
					// back to back.
					if(!LadooSplash_MenuActivity.this.settingsDialogShown) {
						AlertDialog.Builder alertBuilder = new AlertDialog.Builder(LadooSplash_MenuActivity.this);
						alertBuilder.setTitle("Permissions Required");
						alertBuilder.setMessage(permissionMessage);
						alertBuilder.setPositiveButton("Ok", new LadooSplash_MenuActivity.PermissionSettingsListener());
						alertBuilder.setNegativeButton("Cancel", new LadooSplash_MenuActivity.PermissionCancelListener());
						// Non-cancelable, so only the two buttons can close it, and each of them
						// resets settingsDialogShown.
						alertBuilder.setCancelable(false);
						alertBuilder.create().show();
						LadooSplash_MenuActivity.this.settingsDialogShown = true;
					}
				}


			}
		}



	}

	public final void openImageSelection() {
		//Show the selection screen
		try {
			// True only when all three permissions are already held; otherwise a request was
			// launched under code 2 and the screen opens later from onRequestPermissionsResult.
			if(requestStoragePermissions(2)){
				// The allow_readwrite flag is stored before the selection screen starts.
				PrefsHelper.setBoolean(getApplicationContext(), "allow_readwrite", true);
				Intent intent = new Intent(LadooSplash_MenuActivity.this,
						ImageSelectionActivity.class);
				intent.putExtra("start", true);
				startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void openAlbums() {
		try {
			//Show the albums
			if(requestStoragePermissions(3)){
				// MY_PHOTO_FLAG is stored as the string "true" before the folder is read.
				PrefsHelper.setString(LadooSplash_MenuActivity.this, "MY_PHOTO_FLAG",
						"true");
				openPhotoFolder();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Requests storage and camera together whenever any one is missing. A false result means the
	 * system prompt was launched and the outcome will arrive in onRequestPermissionsResult under
	 * requestCode.
	 */
	public final boolean requestStoragePermissions(int requestCode){
		boolean arePermissionsGranted = true;

		if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				|| checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				|| checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.CAMERA}, requestCode);
			arePermissionsGranted = false;
		}
		if (arePermissionsGranted) {
			return true;
		}else{
			return false;

		}
	}

	@Override

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Only OK results are handled; a cancelled pick or capture does nothing.
		if (resultCode == RESULT_OK) {
			Uri captureUri = null;

			if (resultCode == RESULT_OK) {
				// A null URI leaves AppConfig.imageUri as onClick last set it, which is null for
				// the camera and photos buttons.
				captureUri = ImagePickerResult.getResultUri(this, requestCode, resultCode, data);

				if (captureUri != null) {

					AppConfig.imageUri = captureUri;
					Log.e("TAG", "captureUri " + captureUri.getPath());
				}
			}
			// The crop screen opens only when the URI's path names a file that exists on disk.
			if (captureUri != null && new File(captureUri.getPath()).exists()) {


				Bitmap ModifycameraBitmap = AppConfig.bitmap;

				Log.e("camera bitmap","canera"+ AppConfig.bitmap);
				PrefsHelper.setBoolean(getApplicationContext(), "allow_camera", true);
				// Both preference flags are written before the crop screen starts, so it can read
				// them on launch.
				PrefsHelper.setString(LadooSplash_MenuActivity.this, "SPLASH_GALLERY_FLAG", "true");
				Intent intent = new Intent(LadooSplash_MenuActivity.this, LadooCropImageActivity1.class);
				intent.putExtra("is_from_start", true);

				startActivity(intent);

			}
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The banner is detached while paused; onResume adds it back only when it has no parent,
		// so the same view is never added twice.
		if(bannerContainer.getParent()!=null) {
			bannerContainer.removeView(bannerAd);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (bannerAd.getParent() == null) {
			bannerContainer.addView(bannerAd);
		}
		// Each resume starts a load for any interstitial whose ready flag is false, so a click
		// after returning can find it ready.
		if(!albumsInterstitial.ready) {
			albumsInterstitial.loadAd();
		}
		if(!photosInterstitial.ready) {
			photosInterstitial.loadAd();
		}
	}

	// Static helpers for callers outside this activity.
	public static void launchImageSelection(LadooSplash_MenuActivity activity) {
		activity.openImageSelection();
	}

	/**
	 * Sets the dialog guard from outside the activity and returns the same value.
	 */
	public static boolean setSettingsDialogShown(LadooSplash_MenuActivity activity, boolean shown) {
		activity.settingsDialogShown = shown;
		return shown;
	}

	public static void launchAlbums(LadooSplash_MenuActivity activity) {
		activity.openAlbums();
	}

}

package com.bratevel;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import app.photoframe.ui.screen.AdManager;
import app.util.AppConfig;

import com.bratevel.sports.photoeditor.R;

import pl.tajchert.waitingdots.DotsTextView;

/**
 * 
 * Splash Activity displaying welcome message
 * 
 */
public class LadooSplash_screen extends AppCompatActivity {
	/** The dots view */
	public DotsTextView loadingDots;
	/** Returned From Background */
	public boolean returnedFromBackground = false;

	public Handler handler = new Handler();
	/** ad manager */
	public AdManager adHelper;

	public Runnable homeNavigationTask;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features are set before super.onCreate and setContentView, since they cannot be
		// requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
		adHelper = new AdManager(LadooSplash_screen.this);
		adHelper.loadInterstitial();
		adHelper.loadSecondInterstitial();
		adHelper.loadAdView();
		adHelper.loadNativeAd();
		final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
		loadingDots = (DotsTextView) findViewById(R.id.dots);
		loadingDots.start();
		Boolean result = false;
		AppConfig.preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Only the first time, while framePaths is empty, the display height is stored in
		// AppConfig.screenHeight.
		if (AppConfig.framePaths.size()==0){
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			int width = displayMetrics.widthPixels;
			AppConfig.screenHeight = displayMetrics.heightPixels;
		}
		homeNavigationTask=new HomeNavigationTask();
		// The home screen opens after a 2000 ms delay unless the callback is removed first.
		handler.postDelayed(homeNavigationTask, 2000);

	}

	/**
	 * Every exit path cancels the pending task so a backgrounded splash never starts the home
	 * screen. It also sets the flag so onResume opens the home screen at once instead.
	 */
	@Override
	public void onStop() {
		super.onStop();
		// Marks that the home screen is opened again when this screen resumes.
		returnedFromBackground=true;
		if(handler !=null) {
			handler.removeCallbacks(homeNavigationTask);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Marks that the home screen is opened again when this screen resumes.
		returnedFromBackground=true;
		if(handler !=null) {
			handler.removeCallbacks(homeNavigationTask);
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if(handler !=null) {
			handler.removeCallbacks(homeNavigationTask);
		}
		// Marks that the home screen is opened again when this screen resumes.
		returnedFromBackground=true;
	}

	@Override
	public void onResume() {
		super.onResume();
		LadooMainApplication.adController.loadAd();
		// The flag is false on the first resume, so only the delayed task navigates then. After
		// any pause, resuming navigates immediately and resets the flag.
		if(returnedFromBackground){
			returnedFromBackground=false;

			if (LadooMainApplication.adController.isAdReady()) {
				startActivity(new Intent(
						LadooSplash_screen.this, LadooSplashHomeActivity.class));
			} else {
				startActivity(new Intent(
						LadooSplash_screen.this, LadooSplashHomeActivity.class));
			}
			finish();
		}


	}

	class  HomeNavigationTask implements Runnable{

		@Override
		public void run() {
			if (LadooMainApplication.adController.isAdReady()) {
				startActivity(new Intent(LadooSplash_screen.this, LadooSplashHomeActivity.class));
			} else {
				startActivity(new Intent(LadooSplash_screen.this, LadooSplashHomeActivity.class));
			}
			// Back from home leaves the app instead of returning here.
			finish();
		}
	}
}

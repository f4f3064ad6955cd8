/*
 * Shows the edited images in AppConfig.cacheFiles in a swipeable pager and lets the user act on
 * the one on screen. The actions are: close, share through a chooser, set as wallpaper, send to
 * one app chosen by package name, or mail. onCreate wires every action icon to this activity's
 * onClick, sizes the icons from AppConfig.screenShortSide and binds the pager, whose page listener
 * keeps a zero-padded counter in step. Each click first rebuilds imageUri, a content URI for the
 * current page's file, from the FileProvider roots. With an empty cache list, imageUri keeps
 * whatever it held before.
 */
package com.bratevel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppConfig;
import app.photos.viewer.ImagePagerAdapter;

import com.bratevel.sports.photoeditor.R;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class LadooFinalScreenActivity extends Activity implements View.OnClickListener {
    /**
     * Action icons; onClick tells them apart by identity, so each must be the exact view found in
     * onCreate.
     */
    public ImageView saveButton;
    public ImageView shareButton;
    public ImageView wallpaperButton;
    public ImageView facebookButton;
    public ImageView whatsAppButton;
    public ImageView instagramButton;
    public ImageView mailButton;

    /**
     * onClick uses the current page index as an index into AppConfig.cacheFiles, so the adapter
     * must be built on that same list.
     */
    public ImagePagerAdapter pagerAdapter;
    /**
     * Content URI of the page on screen, rebuilt at the start of each click; it stays null until a
     * click happens with at least one cached file, and the share, wallpaper, messaging, social and
     * mail branches return early while it is null.
     */
    public Uri imageUri;

    public ViewPager viewPager;
    /**
     * Page counter labels, both written with at least two digits.
     */
    public TextView currentPageText,totalPagesText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When AppConfig.checkPermissions reports false, the method returns before setContentView,
        // so no layout, listeners or pager are set up on this pass.
        if (!AppConfig.checkPermissions(this)) {
            return;
        }

        setContentView(R.layout.activity_final_screen);
        PreferenceManager.getDefaultSharedPreferences(this);
        saveButton = findViewById(R.id.iv_save);
        shareButton = findViewById(R.id.iv_share);
        wallpaperButton = findViewById(R.id.iv_set_wallpaper);
        facebookButton = findViewById(R.id.iv_facebook);
        whatsAppButton = findViewById(R.id.iv_whats_app);
        instagramButton = findViewById(R.id.iv_instagram);
        mailButton = findViewById(R.id.iv_mail);
        LinearLayout ll_my_photo = findViewById(R.id.ll_my_photo);
        LinearLayout ll_no_img = findViewById(R.id.ll_no_img);
        viewPager = findViewById(R.id.viewpager);
        currentPageText = findViewById(R.id.tv_current_page);
        totalPagesText = findViewById(R.id.tv_total_page);

        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
        whatsAppButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        mailButton.setOnClickListener(this);

        // Each action icon is a square one sixth of AppConfig.screenShortSide, which the splash
        // screen sets to the display width. A 1080 px wide screen gives 180 px icons, and integer
        // division drops any remainder.
        saveButton.getLayoutParams().width = AppConfig.screenShortSide / 6;
        saveButton.getLayoutParams().height = AppConfig.screenShortSide / 6;
        shareButton.getLayoutParams().width = AppConfig.screenShortSide / 6;
        shareButton.getLayoutParams().height = AppConfig.screenShortSide / 6;
        wallpaperButton.getLayoutParams().width = AppConfig.screenShortSide / 6;
        wallpaperButton.getLayoutParams().height = AppConfig.screenShortSide / 6;
        facebookButton.getLayoutParams().width = AppConfig.screenShortSide / 6;
        facebookButton.getLayoutParams().height = AppConfig.screenShortSide / 6;
        whatsAppButton.getLayoutParams().width = AppConfig.screenShortSide / 6;
        whatsAppButton.getLayoutParams().height = AppConfig.screenShortSide / 6;
        instagramButton.getLayoutParams().width = AppConfig.screenShortSide / 6;
        instagramButton.getLayoutParams().height = AppConfig.screenShortSide / 6;
        mailButton.getLayoutParams().width = AppConfig.screenShortSide / 6;
        mailButton.getLayoutParams().height = AppConfig.screenShortSide / 6;
        try {
            Intent i = getIntent();
            if (i != null) {
                // A missing "value" extra leaves value null, so equalsIgnoreCase throws a
                // NullPointerException that the catch below swallows. Either way the method goes
                // on to build the pager, and a "1" in any case only adds a log line.
                String value = i.getStringExtra("value");
                Log.e("value", "value" + value);
                if (value.equalsIgnoreCase("1")) {
                    Log.e("value", "value1" + value);
                }
            }


        } catch (NullPointerException e) {

        }

        // Page 0 is selected first; only the page listener writes the current-page label, while
        // the total is written once just below.
        pagerAdapter = new ImagePagerAdapter(LadooFinalScreenActivity.this, AppConfig.cacheFiles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Totals under ten get a leading zero: 7 files show "07", 12 show "12", and an empty list
        // shows "00".
        if(AppConfig.cacheFiles.size()<10){
            totalPagesText.setText("0" + String.valueOf(AppConfig.cacheFiles.size()));
        }else{
            totalPagesText.setText(String.valueOf(AppConfig.cacheFiles.size()));
        }
        // The listener updates only the current-page label; the total is set here and is not
        // recalculated if the list changes later.
        viewPager.addOnPageChangeListener(new PageChangeListener());

        // The refresh runs only when there is at least one file; with none, the pager stays empty
        // and the total reads "00".
        if (AppConfig.cacheFiles.size() > 0) {
            if (pagerAdapter != null)
                pagerAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        // Orientation is set on every resume rather than once, so coming back from another
        // activity puts this screen back in landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {

        // With no cached files the URI is not rebuilt, so imageUri keeps its previous value, or
        // null if none was ever built, and the branches below run with that.
        if (AppConfig.cacheFiles.size() > 0) {
            // Builds the content:// URI for the current image from the provider's configured roots
            File uriFile = AppConfig.cacheFiles.get(viewPager.getCurrentItem());
            FileProvider.SimplePathStrategy currentPath = FileProvider.getPathStrategy(
                    this, "com.bratevel.sports.photoeditor.provider");
            Map.Entry<String, File> longestMatch = null;
            String path;
            // The canonical path resolves ".." and symbolic links so the prefix test compares like
            // with like; if it cannot be resolved, the click throws IllegalArgumentException,
            // which nothing here catches.
            try {
                path = uriFile.getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + uriFile);
            }
            // Keeps the root whose path is the longest prefix of the file path, so a nested root
            // wins over its parent. With roots /d/cache and /d/cache/images, the file
            // /d/cache/images/a.jpg matches both and the longer second root is kept.
            for (Map.Entry<String, File> root : currentPath.roots.entrySet()) {
                String rootPath = root.getValue().getPath();
                if (path.startsWith(rootPath)
                        && (longestMatch == null
                        || rootPath.length() > longestMatch.getValue().getPath().length())) {
                    longestMatch = root;
                }
            }
            // No matching root means the file lies outside every configured directory; the click
            // then throws instead of going on to any action.
            if (longestMatch == null) {
                throw new IllegalArgumentException("Failed to find configured root that contains "
                        + path);
            }


            // The remainder after the root is taken without its leading slash; a root that already
            // ends in "/" has no separator to skip, hence the two offsets.
            String rootPath = longestMatch.getValue().getPath();
            String trailPath;
            if (rootPath.endsWith("/")) {
                trailPath = path.substring(rootPath.length());
            } else {
                trailPath = path.substring(rootPath.length() + 1);
            }


            // The root's name and the remainder are percent-encoded separately, keeping "/" in the
            // remainder: root name images and remainder "sub/a b.jpg" give "images/sub/a%20b.jpg".
            String encodedPath = Uri.encode(longestMatch.getKey()) + '/' + Uri.encode(
                    trailPath, "/");
            // currentPath.authority supplies the authority and must match the provider that serves these
            // roots.
            imageUri = new Uri.Builder().scheme("content")
                    .authority(currentPath.authority).encodedPath(encodedPath).build();
        }
        if (v == saveButton) {
            // Save just closes this screen; nothing is written in this branch.
            finish();
        } else if (v == shareButton) {

            if (imageUri == null) {
                return;
            }
            // A general share goes through the system chooser, carrying the app name as subject, a
            // JPEG type, the image as EXTRA_STREAM and the share text.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_string));
            startActivity(Intent.createChooser(shareIntent, "Share Image"));

        } else if (v == wallpaperButton) {

            if (imageUri == null) {
                return;
            }
            // The progress dialog is dismissed on both the success path and the IOException path;
            // the bitmap is decoded and applied on the calling thread before either happens.
            ProgressDialog dialog = AppConfig.createProgressDialog(this);
            WallpaperManager myWallpaperManager = WallpaperManager
                    .getInstance(getApplicationContext());
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                // A null bitmap skips setBitmap but still shows the success toast.
                if (bitmap != null) {
                    myWallpaperManager.setBitmap(bitmap);
                }
                Toast.makeText(this, "Wallpaper Set Successfully", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            } catch (IOException ignored) {
                Toast.makeText(this, "Wallpaper not set", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

        } else if (v == whatsAppButton) {

            if (imageUri == null) {
                return;
            }
            // Setting the package sends the image straight to that app.
            // FLAG_GRANT_READ_URI_PERMISSION lets that app open the content URI, and the
            // ActivityNotFoundException thrown when the package is absent becomes a toast.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_string));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException ex) {
                String sms = "Whatsapp have not been installed.";
                Toast.makeText(LadooFinalScreenActivity.this, sms, Toast.LENGTH_SHORT).show();
            }

        } else if (v == facebookButton) {

            if (imageUri == null) {
                return;
            }
            try {
                MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.facebook.katana");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_string));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException ex) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                            "com.facebook.katana")));
                } catch (android.content.ActivityNotFoundException e3) {
                    startActivity(
                            new Intent("android.intent.action.VIEW",
                                    Uri.parse("http://play.google.com/store/apps/details?id" +
                                            "=com.facebook.katana")));
                }
            }
        } else if (v == instagramButton) {
            String sms = "There are no instagram installed.";
            try {
                // A null launch intent means the package is not installed, so the store listing is
                // opened instead; otherwise a targeted ACTION_SEND with the image is started.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                if (launchIntent == null) {
                    launchIntent = new Intent(Intent.ACTION_VIEW);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.setData(Uri.parse("market://details?id=com.instagram" + ".android"));
                    launchIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_string));
                    startActivity(launchIntent);
                } else {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setPackage("com.instagram.android");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_string));
                    shareIntent.setType("image/jpeg");
                    startActivity(shareIntent);
                }

            } catch (ActivityNotFoundException ex) {
                Toast.makeText(LadooFinalScreenActivity.this, sms, Toast.LENGTH_SHORT).show();
            }

        } else if (v == mailButton) {
            if (imageUri == null) {
                return;
            }
            // ACTION_SENDTO with a bare mailto: URI limits the match to mail handlers. This intent
            // carries no grant flags, so read and write access to imageUri is granted directly to
            // every package that resolves it before the chooser opens.
            Intent shareIntent = new Intent(Intent.ACTION_SENDTO);
            shareIntent.setData(Uri.parse("mailto:"));
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_string));
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            String sms = "There are no email clients installed.";
            try {
                List<ResolveInfo> resolvedIntentActivities = getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resolvedIntentActivities) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivity(Intent.createChooser(shareIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(LadooFinalScreenActivity.this, sms, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Keeps the current-page label in step with the pager, reaching the pager and label through
     * the static accessors; only onPageScrolled does any work.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        public PageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffsetPixels, int positionOffset) {
            Log.e("TAG", "onPageScrolled");

            // The label is built from getCurrentItem() rather than the callback's position, with
            // the same zero padding as the total: item index 4 shows "05", and index 9 shows "10".
            if(getViewPager(LadooFinalScreenActivity.this).getCurrentItem()+1<10) {
                getCurrentPageText(LadooFinalScreenActivity.this).setText("0" + String.valueOf(getViewPager(LadooFinalScreenActivity.this).getCurrentItem() + 1));
            }else{
                getCurrentPageText(LadooFinalScreenActivity.this).setText(String.valueOf(getViewPager(LadooFinalScreenActivity.this).getCurrentItem() + 1));
            }
        }

        @Override
        public void onPageSelected(int position) {

        }


    }

    /**
     * Static accessors that take the activity explicitly; the page listener reads the pager and
     * label through them.
     */
    public static ViewPager getViewPager(LadooFinalScreenActivity ladooFinalScreenActivity) {
        return ladooFinalScreenActivity.viewPager;
    }

    public static TextView getCurrentPageText(LadooFinalScreenActivity ladooFinalScreenActivity) {
        return ladooFinalScreenActivity.currentPageText;
    }
}

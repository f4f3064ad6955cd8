/*
 * Sets up an image-cropping screen built on CropImageView. The view setup and onResume fill the
 * crop view through Glide, from AppConfig.imageUri when it is set and otherwise from the static
 * imagePath, and onActivityResult can reload it from a picked URI. One ToolbarClickListener
 * handles every mode, rotate and Done button. A mode button clears all highlights with
 * resetButtons, colours itself and sets the crop mode. Done runs checkPermissions, shows a
 * ProgressDialogFragment and crops into a cache file, and the bitmap goes through
 * CropResultCallback and deliverResult to the LadooCropImageActivity1 host, while every error
 * callback removes the progress fragment.
 */
package app.crop;

import a.b.f.a.FragmentTransaction;
import a.b.f.a.FragmentManager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.view.InterstitialAd;

import app.ui.ViewUtils;
import app.util.AppConfig;

import com.bratevel.LadooCropImageActivity1;
import com.bratevel.LadooMainApplication;
import com.bratevel.sports.photoeditor.R;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;
import com.isseiaoki.simplecropview.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CropFragment extends a.b.f.a.Fragment {

    /**
     * These are the mode buttons that can carry the selected highlight. resetButtons repaints all
     * ten, so each must be found in onCreateView before any mode click reaches resetButtons.
     */
    public Button fitImageButton;
    public Button button1To1;
    public Button button3To4;
    public Button button4To3;
    public Button button9To16;
    public Button button16To9;
    public Button freeButton;
    public Button customButton;
    public Button circleButton;
    public Button circleSquareButton;
    /**
     * Static, so it outlives this fragment. The view setup and onResume load from it whenever
     * AppConfig.imageUri is null.
     */
    public static String imagePath;

    /**
     * One listener instance is shared by every button registered in onViewCreated, and it
     * dispatches on the clicked view's id.
     */
    public final View.OnClickListener clickListener = new ToolbarClickListener();

    public CropImageView cropImageView;

    public LinearLayout rootLayout;
    /**
     * checkPermissions fills this with the denied permission names, and it is read back through
     * getPermissionsNeeded when they are requested. It is cleared at the start of each check, so
     * it never keeps entries from an earlier click.
     */
    public List<String> permissionsNeeded = new ArrayList<>();
    /**
     * Only the URI branch of onViewCreated creates this, so it stays null on the imagePath path.
     * The Glide targets dismiss it if it is still showing when the bitmap arrives.
     */
    public ProgressDialog progressDialog;
    /**
     * Only the tv_back case of ToolbarClickListener reads this, where its ready flag chooses
     * between show() and the host's onBackPressed().
     */
    public InterstitialAd backHandler;

    /**
     * The three callbacks are created once per fragment instance. With setRetainInstance(true),
     * they and the other fields are kept across configuration changes.
     */
    public final CropCallback cropCallback = new CropResultCallback();

    public final LoadCallback loadCallback = new LoadErrorListener();

    public final SaveCallback saveCallback = new SaveErrorListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        // The layout is inflated with no parent and attachToRoot false, so layout_ attributes on
        // the layout's root element are not applied, and the view is returned for the caller to
        // attach.
        final View v = inflater.inflate(R.layout.fragment_main, null, false);
        fitImageButton = (Button) v.findViewById(R.id.buttonFitImage);
        button1To1 = (Button) v.findViewById(R.id.button1_1);
        button3To4 = (Button) v.findViewById(R.id.button3_4);
        button4To3 = (Button) v.findViewById(R.id.button4_3);
        button9To16 = (Button) v.findViewById(R.id.button9_16);
        button16To9 = (Button) v.findViewById(R.id.button16_9);
        freeButton = (Button) v.findViewById(R.id.buttonFree);
        customButton = (Button) v.findViewById(R.id.buttonCustom);
        circleButton = (Button) v.findViewById(R.id.buttonCircle);
        circleSquareButton = (Button) v.findViewById(R.id.buttonShowCircleButCropAsSquare);

        Toolbar toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        TextView backText = toolbar.findViewById(R.id.tv_back);
        // The back text gets BackClickListener here, not the shared clickListener, so tapping it
        // calls finish() with a slide transition.
        backText.setOnClickListener(new BackClickListener());

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The crop view must be looked up before the loads below, because their targets and every
        // later click read the cropImageView field.
        cropImageView = (CropImageView) view.findViewById(R.id.cropImageView);

        view.findViewById(R.id.buttonDone).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonFitImage).setOnClickListener(clickListener);
        view.findViewById(R.id.button1_1).setOnClickListener(clickListener);
        view.findViewById(R.id.button3_4).setOnClickListener(clickListener);
        view.findViewById(R.id.button4_3).setOnClickListener(clickListener);
        view.findViewById(R.id.button9_16).setOnClickListener(clickListener);
        view.findViewById(R.id.button16_9).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonFree).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonCustom).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonCircle).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(clickListener);

        rootLayout = (LinearLayout) view.findViewById(R.id.layout_root);
        ViewUtils.setupLayout(rootLayout);

        // The static imagePath is replaced on every view creation with getImagePath() from a new
        // LadooCropImageActivity1 instance, so any earlier value is overwritten before the load
        // below picks its source.
        imagePath = new LadooCropImageActivity1().getImagePath();

        Uri imageUri1 = AppConfig.imageUri;
        if (imageUri1 != null) {
            // A dialog is created only when there is none or the current one is not showing, so a
            // retained instance that recreates its view does not stack a second visible dialog.
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = AppConfig.createProgressDialog(e());
            }
            Log.e("TAG", "image uri1111:==>" + AppConfig.imageUri);
            // Glide loads the URI as a bitmap with the disk and memory caches turned off, so each
            // load reads the source again rather than a cached copy. It asks for a 300 by 300
            // target size, and CameraImageTarget receives the result.
            com.bumptech.glide.BitmapTypeRequest<Uri> request = com.bumptech.glide.Glide.with(this).load(AppConfig.imageUri).asBitmap();
            request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.override(300, 300);
            request.into(new CameraImageTarget());
        } else {
            // This branch runs only when AppConfig.imageUri is null, so the load happens only if
            // imagePath is set. Otherwise the crop view stays empty and no dialog is created.
            if (imageUri1 != null || imagePath != null) {
                com.bumptech.glide.BitmapTypeRequest<String> request = com.bumptech.glide.Glide.with(this).load(imagePath).asBitmap();
                request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                request.skipMemoryCache(true);
                request.override(300, 300);
                request.into(new FileImageTarget());
            }
        }
    }

    class ToolbarClickListener implements View.OnClickListener {
        public ToolbarClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Ids without a case fall through to default and do nothing.
            switch (v.getId()) {
                case R.id.buttonDone:
                    // Cropping starts only once all three permissions are granted. Otherwise this
                    // click only requests the missing ones.
                    if (checkPermissions(CropFragment.this)) {
                        showProgressDialog();
                        // The target is a file named "cropped" in the cache directory.
                        // CropResultCallback and SaveErrorListener are passed to the same call.
                        cropImageView.startCrop(Uri.fromFile(new File(e().getCacheDir(), "cropped")), cropCallback, saveCallback);
                        return;
                    }
                    // The names passed with request code 23 are the ones checkPermissions
                    // collected just above, so they are exactly the permissions denied at this
                    // click.
                    e().requestPermissions((String[]) CropFragment.this.getPermissionsNeeded(CropFragment.this).toArray(new String[CropFragment.this.getPermissionsNeeded(CropFragment.this).size()]), 23);
                    return;
                case R.id.buttonCircle:
                    // The reset must come before the chosen button is painted, or resetButtons
                    // would paint it back to windowBackground.
                    CropFragment.this.resetButtons(CropFragment.this);
                    CropFragment.this.circleButton.setBackgroundColor(CropFragment.this.p().getColor(R.color.colorPrimary));
                    CropFragment.this.getCropImageView(CropFragment.this).setCropMode(CropImageView.CropMode.CIRCLE);
                    return;
                case R.id.buttonShowCircleButCropAsSquare:
                    CropFragment.this.resetButtons(CropFragment.this);
                    CropFragment.this.circleSquareButton.setBackgroundColor(CropFragment.this.p().getColor(R.color.colorPrimary));
                    CropFragment.this.getCropImageView(CropFragment.this).setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                    return;
                case R.id.buttonCustom:
                    CropFragment.this.resetButtons(CropFragment.this);
                    CropFragment.this.customButton.setBackgroundColor(CropFragment.this.p().getColor(R.color.colorPrimary));
                    // This sets a fixed 7:5 ratio instead of one of the named CropMode values.
                    CropFragment.this.getCropImageView(CropFragment.this).setCustomRatio(7, 5);
                    return;
                case R.id.buttonFitImage:
                    CropFragment.this.resetButtons(CropFragment.this);
                    CropFragment.this.fitImageButton.setBackgroundColor(CropFragment.this.p().getColor(R.color.colorPrimary));
                    CropFragment.this.getCropImageView(CropFragment.this).setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    return;
                case R.id.buttonFree:
                    CropFragment.this.resetButtons(CropFragment.this);
                    CropFragment.this.freeButton.setBackgroundColor(CropFragment.this.p().getColor(R.color.colorPrimary));
                    CropFragment.this.getCropImageView(CropFragment.this).setCropMode(CropImageView.CropMode.FREE);
                    return;
                case R.id.buttonRotateLeft:
                    // Rotation leaves the highlighted button and the crop mode as they are.
                    // ROTATE_M90D turns the image by -90 degrees and ROTATE_90D by +90.
                    CropFragment.this.getCropImageView(CropFragment.this).rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    return;
                case R.id.buttonRotateRight:
                    CropFragment.this.getCropImageView(CropFragment.this).rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    return;
                case R.id.button1_1:
                    CropFragment.this.resetButtons(CropFragment.this);
                    // findViewById on a view checks the view's own id first, so this returns
                    // button1To1 itself and highlights it as in the other cases.
                    button1To1.findViewById(R.id.button1_1).setBackgroundColor(p().getColor(R.color.colorPrimary));
                    getCropImageView(CropFragment.this).setCropMode(CropImageView.CropMode.SQUARE);
                    return;
                case R.id.button3_4:
                    CropFragment.this.resetButtons(CropFragment.this);
                    CropFragment.this.button3To4.setBackgroundColor(CropFragment.this.p().getColor(R.color.colorPrimary));
                    CropFragment.this.getCropImageView(CropFragment.this).setCropMode(CropImageView.CropMode.RATIO_3_4);
                    return;
                case R.id.button4_3:
                    CropFragment.this.resetButtons(CropFragment.this);
                    CropFragment.this.button4To3.setBackgroundColor(CropFragment.this.p().getColor(R.color.colorPrimary));
                    CropFragment.this.getCropImageView(CropFragment.this).setCropMode(CropImageView.CropMode.RATIO_4_3);
                    return;
                case R.id.button9_16:
                    CropFragment.this.resetButtons(CropFragment.this);
                    CropFragment.this.button9To16.setBackgroundColor(CropFragment.this.p().getColor(R.color.colorPrimary));
                    CropFragment.this.getCropImageView(CropFragment.this).setCropMode(CropImageView.CropMode.RATIO_9_16);
                    return;
                case R.id.button16_9:
                    CropFragment.this.resetButtons(CropFragment.this);
                    CropFragment.this.button16To9.setBackgroundColor(CropFragment.this.p().getColor(R.color.colorPrimary));
                    CropFragment.this.getCropImageView(CropFragment.this).setCropMode(CropImageView.CropMode.RATIO_16_9);
                    return;
                case R.id.tv_back:
                    // An interstitial is shown only when the device is online and the back handler
                    // reports ready. In every other case the result of e(), cast to
                    // LadooCropImageActivity1, gets onBackPressed().
                    if (app.net.Connectivity.isOnline(CropFragment.this.e()) && CropFragment.this.getBackHandler(CropFragment.this).ready) {
                        CropFragment.this.getBackHandler(CropFragment.this).show();
                        return;
                    } else {
                        ((LadooCropImageActivity1) CropFragment.this.e()).onBackPressed();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * This target receives the imagePath load, sets the bitmap and dismisses progressDialog if it
     * is showing. It differs from CameraImageTarget only in where it logs.
     */
    class FileImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
        public FileImageTarget() {
        }

        @Override
        public void onResourceReady(Bitmap picture, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
            getCropImageView(CropFragment.this).setImageBitmap(picture);
            Log.e("TAG", "image uri1111:==>" + AppConfig.imageUri);
            if (CropFragment.this.getProgressDialog(CropFragment.this) != null && CropFragment.this.getProgressDialog(CropFragment.this).isShowing()) {
                CropFragment.this.getProgressDialog(CropFragment.this).dismiss();
            }
        }
    }

    /**
     * This target receives the AppConfig.imageUri loads from onViewCreated and onResume. Because
     * of the dialog check, a load from onResume, which creates no dialog, only sets the bitmap.
     */
    class CameraImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
        public CameraImageTarget() {
        }

        @Override
        public void onResourceReady(Bitmap picture, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
            getCropImageView(CropFragment.this).setImageBitmap(picture);
            if (CropFragment.this.getProgressDialog(CropFragment.this) != null && CropFragment.this.getProgressDialog(CropFragment.this).isShowing()) {
                Log.e("TAG", "image uri1111:==>camera" + AppConfig.imageUri);
                CropFragment.this.getProgressDialog(CropFragment.this).dismiss();
            }
        }
    }

    /**
     * All ten mode buttons get windowBackground. Every mode click calls this before painting its
     * own button with colorPrimary, so after any mode click only the clicked button is
     * highlighted.
     */
    public static void resetButtons(CropFragment fragment) {
        fragment.fitImageButton.setBackgroundColor(fragment.p().getColor(R.color.windowBackground));
        fragment.button1To1.setBackgroundColor(fragment.p().getColor(R.color.windowBackground));
        fragment.button3To4.setBackgroundColor(fragment.p().getColor(R.color.windowBackground));
        fragment.button4To3.setBackgroundColor(fragment.p().getColor(R.color.windowBackground));
        fragment.button9To16.setBackgroundColor(fragment.p().getColor(R.color.windowBackground));
        fragment.button16To9.setBackgroundColor(fragment.p().getColor(R.color.windowBackground));
        fragment.freeButton.setBackgroundColor(fragment.p().getColor(R.color.windowBackground));
        fragment.customButton.setBackgroundColor(fragment.p().getColor(R.color.windowBackground));
        fragment.circleButton.setBackgroundColor(fragment.p().getColor(R.color.windowBackground));
        fragment.circleSquareButton.setBackgroundColor(fragment.p().getColor(R.color.windowBackground));
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE and CAMERA all report 0
     * (PackageManager.PERMISSION_GRANTED). Example: with storage granted, camera denied and
     * missingPermission null, missingPermission becomes "camera.", the list holds one entry, and
     * the result is false.
     */
    public static boolean checkPermissions(CropFragment fragment1) {
        // Clearing first stops repeated Done taps from piling up duplicate entries.
        fragment1.permissionsNeeded.clear();

        int writePermission = fragment1.e().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        int readPermission = fragment1.e().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
        int cameraPermission = fragment1.e().checkSelfPermission("android.permission.CAMERA");


        if (writePermission != 0) {
            // Either missing storage permission sets missingPermission to "storage.".
            AppConfig.missingPermission = "storage.";
            fragment1.permissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (readPermission != 0) {
            AppConfig.missingPermission = "storage.";
            fragment1.permissionsNeeded.add("android.permission.READ_EXTERNAL_STORAGE");
        }

        if (cameraPermission != 0) {
            // "camera." is set only while missingPermission is still null, so a storage marker set above
            // or earlier is kept.
            AppConfig.missingPermission = AppConfig.missingPermission == null ? "camera." : "" + AppConfig.missingPermission;
            fragment1.permissionsNeeded.add("android.permission.CAMERA");
        }
        if (!fragment1.permissionsNeeded.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * Adds a new ProgressDialogFragment under the tag "ProgressDialog", the same tag
     * dismissProgressDialog passes to the manager's lookup. A second call before dismissal adds
     * another fragment.
     */
    public void showProgressDialog() {
        FragmentTransaction fragTransaction = this.t.a();
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        progressDialogFragment.setArguments(new Bundle());
        a.b.f.a.BackStackRecord backStackRecord = (a.b.f.a.BackStackRecord) fragTransaction;
        backStackRecord.a(0, progressDialogFragment, "ProgressDialog", 1);
        backStackRecord.b();
    }

    /**
     * The progress fragment is removed only when u is non-null, m is set and a fragment is found
     * under "ProgressDialog"; in any other state it stays. The cast expects whatever holds that
     * tag to be a ProgressDialogFragment.
     */
    public void dismissProgressDialog() {
        boolean isAdded;
        if (u != null && m)
            isAdded = true;
        else
            isAdded = false;

        if (isAdded) {
            FragmentManager fragManager = this.t;
            if (fragManager != null) {
                ProgressDialogFragment dialogFragment = (ProgressDialogFragment) fragManager.a("ProgressDialog");
                if (dialogFragment != null) {
                    FragmentTransaction fragTransaction = this.t.a();
                    fragTransaction.a(dialogFragment);
                    fragTransaction.b();
                }
            }
        }
    }


    /**
     * Receives the cropped bitmap. When LadooMainApplication.adController.isAdReady() is true,
     * delivery is deferred through a CropResultTask; otherwise it happens at once.
     */
    public class CropResultCallback implements CropCallback {


        /**
         * Deferred delivery depends on the interstitial's onAdClosed. The other two callbacks of
         * CropResultTask only log, so no other ad event hands the bitmap over.
         */
        public void onSuccess(Bitmap bitmap) {
            if (LadooMainApplication.adController.isAdReady()) {
                LadooMainApplication.adController.interstitialAd.setAdListener(new CropResultTask(this, bitmap));
            } else {
                deliverResult(CropFragment.this, bitmap);
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed crop removes the progress fragment and leaves the crop screen open.
            dismissProgressDialog();
        }

        // enclosing fragment, used when the result is delivered later
        CropFragment getFragment() {
            return CropFragment.this;
        }

    }

    public class LoadErrorListener implements LoadCallback {

        @Override
        public void onError(Throwable throwable) {
            // This covers failed startLoad calls from onActivityResult, which showed the progress
            // fragment before loading.
            dismissProgressDialog();
        }
    }

    public class SaveErrorListener implements SaveCallback {

        @Override
        public void onError(Throwable e) {
            // The same SaveCallback goes to startCrop on Done, so a failed write of the cropped
            // file also removes the progress fragment.
            dismissProgressDialog();
        }
    }

    /**
     * Static so CropResultTask can call it with the fragment it captured. It stores the bitmap on
     * the host, then finishes the host. Once the fragment is detached it has no host, and the
     * result is dropped.
     */
    public static void deliverResult(CropFragment cropFragment, Bitmap bitmap) {
        LadooCropImageActivity1 cropImageActivity = (LadooCropImageActivity1) cropFragment.e();
        if (cropImageActivity != null) {
            cropImageActivity.setCroppedBitmap(bitmap);
            cropImageActivity.finish();
        }
    }

    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // finish() and then overridePendingTransition are called on e()'s result. The
            // transition call has to come right after finish() to apply to that exit.
            e().finish();
            e().overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent result) {
        // -1 is Activity.RESULT_OK; other results and request codes are ignored. For 10011 the
        // intent's data URI is used directly. For 10012 the intent first goes through
        // Utils.ensureUriPermission.
        if (requestCode == 10011 && resultCode == Activity.RESULT_OK) {
            // Each accepted result shows the progress fragment before loading, and
            // LoadErrorListener removes it if the load fails.
            showProgressDialog();
            cropImageView.startLoad(result.getData(), loadCallback);
        } else if (requestCode == 10012 && resultCode == Activity.RESULT_OK) {
            showProgressDialog();
            cropImageView.startLoad(Utils.ensureUriPermission(getContext(), result), loadCallback);
        }
    }

    /**
     * These static accessors let inner classes and callbacks read fields through an explicit
     * fragment argument. They return the fields as they are, including null.
     */
    public static CropImageView getCropImageView(CropFragment cropFragment) {
        return cropFragment.cropImageView;
    }

    public static ProgressDialog getProgressDialog(CropFragment cropFragment) {
        return cropFragment.progressDialog;
    }

    /**
     * Returns the list object itself, so the caller sees the entries from the latest
     * checkPermissions call.
     */
    public static List getPermissionsNeeded(CropFragment cropFragment) {
        return cropFragment.permissionsNeeded;
    }

    public static InterstitialAd getBackHandler(CropFragment cropFragment) {
        return cropFragment.backHandler;
    }

    /**
     * This runs on each resume, including the first one right after onViewCreated, and repeats the
     * source choice so the crop view is refilled whenever the fragment returns. Unlike
     * onViewCreated, it creates no progress dialog.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (AppConfig.imageUri != null) {
            com.bumptech.glide.BitmapTypeRequest<Uri> request = com.bumptech.glide.Glide.with(this).load(AppConfig.imageUri).asBitmap();
            request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.override(300, 300);
            request.into(new CameraImageTarget());
        } else {
            com.bumptech.glide.BitmapTypeRequest<String> request = com.bumptech.glide.Glide.with(this).load(imagePath).asBitmap();
            request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.override(300, 300);
            request.into(new FileImageTarget());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so onCreate runs once while
        // onCreateView and onViewCreated run for each new view.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view's image when the view is destroyed.
        cropImageView.setImageDrawable(null);
    }

    @Override
    public  void onDestroy() {
        super.onDestroy();
        // Requests finalization and two garbage collections after the fragment is destroyed. The
        // VM may treat these calls as hints.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

}

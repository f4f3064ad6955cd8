/*
 * Holds app-wide values as public static fields, which last for the life of the process, plus two
 * helpers. createProgressDialog builds, shows and styles a ProgressDialog for an Activity.
 * checkPermissions compares the read/write and camera flags stored through PrefsHelper with what
 * Android currently grants. It clears a flag whose permission is gone and, in that case,
 * relaunches the app.
 */
package app.util;


import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import app.photoframe.sticker.shape.Sticker;

import com.bratevel.sports.photoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class AppConfig {
    public static int overlayIndex;
    public static int effectIndex;
    public static int frameIndex;
    public static boolean isCropping = false;
    public static int screenShortSide;
    public static ArrayList<File> cacheFiles = new ArrayList<File>();
    // Display height and width in pixels, as the splash, home and menu screens last stored them.
    public static int screenHeight;
    public static int screenWidth;
    public static boolean isSaved = false;
    public static boolean restartNeeded = true;
    public static String currentName = "";
    public static String defaultText = "Enater Text";
    public static String fontName = "1";
    public static MotionEvent lastTouchEvent;
    public static String missingPermission;
    public static int textColor = 0;

    public static Bitmap bitmap;
    public static Uri imageUri;
    public static int screenLongSide = 0;
    public static Boolean textApplied = false;
    public static String fontPath;
    public static SharedPreferences preferences;
    public static Boolean shouldSave = false;
    public static ArrayList<String> framePaths = new ArrayList<String>();
    public static Sticker editorState;
    public static int selectedFrameIndex = 0;
    public static HashMap<Integer, Bitmap> bitmapCache = new HashMap<Integer, Bitmap>();
    public static int selectedStickerIndex;
    public static boolean isVisible;

    /**
     * Returns null for a null context. The context must be an Activity: otherwise the cast throws,
     * the catch prints the stack trace, and the dialog comes back unshown but still styled. A
     * finishing activity also gets an unshown dialog. The caller owns the returned dialog and must
     * dismiss it.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        if (context == null)
            return null;
        final ProgressDialog mProgressDialog = new ProgressDialog(context, R.style.MyTheme);
        try {
            if (!mProgressDialog.isShowing()) {
                if (!((Activity) context).isFinishing())
                    mProgressDialog.show();
            } else {
                mProgressDialog.dismiss();
                createProgressDialog(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Styling follows show(): a transparent window background, a fixed progress colour and
        // custom_dialog_layout as content, which replaces the default progress views.
        mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mProgressDialog.setProgressDrawable(new ColorDrawable(Color.parseColor("#E45E46")));
        mProgressDialog.setContentView(R.layout.custom_dialog_layout);
        return mProgressDialog;
    }

    /**
     * Clears stored permission flags that are no longer granted and restarts the app
     * when a previously allowed permission has been revoked.
     */
    @SuppressLint("WrongConstant")
    public static Boolean checkPermissions(Activity context) {
        // These locals hold the two stored flags.
        Boolean readWriteAllowed = PrefsHelper.getBoolean(context, "allow_readwrite", false);
        Boolean cameraAllowed = PrefsHelper.getBoolean(context, "allow_camera", false);
        Log.e("readwrite", "readwrite" + readWriteAllowed + "///" + cameraAllowed);
        // b ends as 1 when no restart is needed and 0 once a flag is cleared. A flag never stored
        // as true is never checked, so with both flags false the method returns true at once.
        int b = 0;
        if (readWriteAllowed && cameraAllowed) {
            b = 1;
            // Storage counts as granted when either WRITE_EXTERNAL_STORAGE or
            // READ_EXTERNAL_STORAGE returns 0 (PERMISSION_GRANTED). Only one flag is cleared per
            // call: if storage and camera are both revoked, allow_readwrite is cleared here and
            // allow_camera stays true. The call after the restart then takes the camera-only
            // branch and clears it.
            if (!(context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0 || context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) || context.checkSelfPermission("android.permission.CAMERA") != 0) {
                if (context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0 || context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    PrefsHelper.setBoolean(context, "allow_camera", false);
                    b = 0;
                } else {
                    PrefsHelper.setBoolean(context, "allow_readwrite", false);
                    b = 0;
                }
            }
        } else if (readWriteAllowed && !cameraAllowed) {
            b = 1;
            if (context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0 && context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                PrefsHelper.setBoolean(context, "allow_readwrite", false);
                b = 0;
            }
        } else if (!readWriteAllowed && cameraAllowed) {
            b = 1;
            if (context.checkSelfPermission("android.permission.CAMERA") != 0) {
                PrefsHelper.setBoolean(context, "allow_camera", false);
                b = 0;
            }
        } else {
            b = 1;
        }
        if (b != 0) {
            Log.e("readwritetrue", "readwritetrue" + "///No Restart");
            return true;
        } else {
            Log.e("readwritetrue", "readwritetrue" + "///Restart");
            // Relaunches through the package's launch intent with FLAG_ACTIVITY_CLEAR_TOP, so
            // false tells the caller a restart has already been started.
            Intent builder = context.getBaseContext().getPackageManager().getLaunchIntentForPackage(context.getBaseContext().getPackageName());
            builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(builder);
            return false;
        }
    }
}

/*
 * Runs on the main thread after a saved image has been scanned. It rebuilds AppConfig.cacheFiles
 * from the image files in the public directory named after the app, newest path name first, then
 * reports the save with a Toast, closes the activity's progress dialog if it is showing and opens
 * LadooFinalScreenActivity. Before that start it sets MY_PHOTO_FLAG to "false" and passes value
 * "1" and id "0" as extras.
 */
package app.photoframe.ui.screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import app.util.AppConfig;
import app.util.PrefsHelper;

import com.bratevel.LadooFinalScreenActivity;
import com.bratevel.LadooMainActivity1;
import com.bratevel.LadooMainApplication;
import com.bratevel.sports.photoeditor.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collections;

public class ScanResultRunnable implements Runnable {

    public final MediaScanListener scanListener;
    public final Uri imageUri;

    @SuppressLint("WrongConstant")
    @Override
    public void run() {

        // The folder is the public external storage directory named by the app_name string
        // resource.
        File dir = new File(Environment.getExternalStoragePublicDirectory(scanListener.activity.getString(R.string.app_name)), "");

        // The list is emptied first, so it holds only files found in this scan, or nothing if the
        // folder is missing.
        AppConfig.cacheFiles.clear();

        if (dir.exists()) {

            File[] _files = dir.listFiles(new ImageFileFilter());
            if (_files.length > 0) {

                for (File files : _files) {

                    AppConfig.cacheFiles.add(files);
                    // reverseOrder sorts by File's natural pathname order, descending, so "b.jpg"
                    // comes before "a.jpg".
                    Collections.sort(AppConfig.cacheFiles, Collections.reverseOrder());
                }


            }
        }


        Toast.makeText(scanListener.activity.getApplicationContext(), "Image Saved successfully", Toast.LENGTH_LONG).show();
        Intent intent = null;

        // Dismissing only a showing dialog keeps a null or already closed dialog from being
        // touched.
        if (scanListener.activity.progressDialog != null && scanListener.activity.progressDialog.isShowing()) {
            scanListener.activity.progressDialog.dismiss();
        }
        
        // Every branch below stores the same flag and builds the same intent, so the ad state does
        // not change the outcome.
        if (LadooMainApplication.adController.isAdReady()) {
            if (LadooMainApplication.adController != null) {
                PrefsHelper.setString(scanListener.activity, "MY_PHOTO_FLAG", "false");
                intent = new Intent(scanListener.activity, LadooFinalScreenActivity.class);
            } else {
                PrefsHelper.setString(scanListener.activity, "MY_PHOTO_FLAG", "false");
                intent = new Intent(scanListener.activity, LadooFinalScreenActivity.class);

            }
        } else {

            PrefsHelper.setString(scanListener.activity, "MY_PHOTO_FLAG", "false");
            intent = new Intent(scanListener.activity, LadooFinalScreenActivity.class);
        }


        // These extras are what LadooFinalScreenActivity receives.
        intent.putExtra("value", "1");
        intent.putExtra("id", "0");
        scanListener.activity.startActivity(intent);




    }

    class ImageFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String name) {
            // The match is case-sensitive, so a name ending in ".JPG" is left out.
            return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
        }
    }

    public ScanResultRunnable(MediaScanListener scanListener, Uri imageUri) {
        this.scanListener = scanListener;
        this.imageUri = imageUri;
    }
}

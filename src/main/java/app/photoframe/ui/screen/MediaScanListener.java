/*
 * Media scanner client that, once a saved image is scanned, moves the follow-up work onto the main
 * thread with runOnUiThread, where ScanResultRunnable shows a Toast, closes the progress dialog
 * and starts the next screen.
 */
package app.photoframe.ui.screen;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.bratevel.LadooMainActivity1;

public class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    public final LadooMainActivity1 activity;

    @Override
    public void onMediaScannerConnected() {
    }

    @Override
    public void onScanCompleted(String path, final Uri imageUri) {
        activity.runOnUiThread(new ScanResultRunnable(this, imageUri));
    }

    public MediaScanListener(LadooMainActivity1 activity) {
        this.activity = activity;
    }

}

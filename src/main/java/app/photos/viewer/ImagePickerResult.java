package app.photos.viewer;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Opens a chooser offering the camera and the gallery, and reads back which image it gave.
 */
public class ImagePickerResult {

    public static final int REQUEST_CODE = 1;

    /** Where the camera was last asked to write its photo. */
    public static Uri cameraUri;

    /**
     * Starts, for a result with REQUEST_CODE, a chooser over the gallery (ACTION_GET_CONTENT for
     * images) with the camera (ACTION_IMAGE_CAPTURE writing to a new file) as an extra choice.
     */
    public static void openChooser(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        cameraUri = Uri.fromFile(new File(dir, "camera_" + System.currentTimeMillis() + ".jpg"));
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        Intent chooser = Intent.createChooser(gallery, "Select Image");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        activity.startActivityForResult(chooser, REQUEST_CODE);
    }

    /**
     * The image of a successful chooser result: the camera's file when the result carries no
     * data, otherwise the picked item: a media-store item as the file its DATA column names, or as
     * it came when it names none. Null for any other result.
     */
    public static Uri getResultUri(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (data == null || data.getData() == null) {
            return cameraUri;
        }
        Uri picked = data.getData();
        if (!"content".equals(picked.getScheme())) {
            return picked;
        }
        try (Cursor cursor = activity.getContentResolver().query(picked,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return Uri.fromFile(new File(cursor.getString(0)));
            }
        }
        return picked;
    }
}

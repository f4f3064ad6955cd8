/*
 * Holds one static bitmap that the whole app shares; the folder path string stays local.
 */
package app.photos.viewer;

import android.graphics.Bitmap;
import android.os.Environment;

public class StorageConfig {
	
	public static Bitmap cachedBitmap;

	static {
		// app folder on external storage
		String appLocation = Environment.getExternalStorageDirectory() + "/My App";
	}

}

// Stand-in for the crop view's crop callback (com.isseiaoki.simplecropview.callback.CropCallback):
// onSuccess(Bitmap) gets the cropped image, onError(Throwable) a failure.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable error);
}

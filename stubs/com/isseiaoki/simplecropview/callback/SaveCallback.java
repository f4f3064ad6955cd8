// Stand-in for the crop view's save callback (com.isseiaoki.simplecropview.callback.SaveCallback):
// onSuccess(Uri) once the cropped image is written, onError(Throwable) when writing failed.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {
    default void onSuccess(Uri saved) {
    }

    void onError(Throwable error);
}

// Stand-in for the crop view's load callback (com.isseiaoki.simplecropview.callback.LoadCallback):
// onSuccess() once the image is shown, onError(Throwable) when it could not be loaded.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    default void onSuccess() {
    }

    void onError(Throwable error);
}

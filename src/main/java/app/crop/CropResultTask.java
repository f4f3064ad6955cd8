package app.crop;

import android.graphics.Bitmap;
import android.util.Log;

/**
 * Holds the crop callback and bitmap so the result can be handed back later; onAdClosed() delivers it, and
 * the other two methods only log.
 */
public class CropResultTask extends com.google.android.gms.ads.AdListener {

    public final CropFragment.CropResultCallback callback;
    public final Bitmap bitmap;

    @Override
    public void onAdClosed() {
        CropFragment.deliverResult(callback.getFragment(), bitmap);
    }

    @Override
    public void onAdFailedToLoad(int itemNo) {
        Log.e("TAG", "fail add==");
    }
    @Override
    public void onAdLoaded() {
        Log.e("TAG", "without add== 0");
    }


    public CropResultTask(CropFragment.CropResultCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

}

/*
 * Media view listener that keeps a reference to the native ad and declares no callbacks of its
 * own.
 */
package ads.view;

import com.facebook.ads.MediaView;

import ads.render.events.media.MediaViewListener;

public class NativeMediaBinder implements MediaViewListener {
    public final NativeAd ad;

    public NativeMediaBinder(final MediaView mediaView, final NativeAd ad) {
        this.ad = ad;
    }
}

/*
 * Native ad video view that hands playback state to a NativeVideoController. Every constructor
 * creates that controller and mutes the volume. Attach, detach, visibility and focus changes
 * update the flags the controller reads and then call update. setNativeAd resets the controller's
 * reporting flags, loads the ad's video URL and settings, and reports viewability back to the ad
 * data through a weak reference. reset clears the inner video view, marks the ad not viewable and
 * releases the controller.
 */
package ads.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import ads.render.nativead.ControllerTouchListener;
import ads.render.nativead.MediaLoadCallback;
import ads.render.nativead.NativeAdData;
import ads.render.nativead.NativeVideoController;
import ads.render.view.InflatableVideoView;
import ads.render.view.SkipListener;

import java.lang.ref.WeakReference;

public final class NativeVideoView extends BaseNativeVideoView {
    public NativeVideoController controller;

    public NativeVideoView(final Context context) {
        super(context);
        controller = new NativeVideoController(context, this);
        // Each new view starts muted at volume 0.
        setVolume(0);
    }

    public NativeVideoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        controller = new NativeVideoController(context, this);
        setVolume(0);
    }

    public NativeVideoView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controller = new NativeVideoController(context, this);
        setVolume(0);
    }

    @TargetApi(21)
    public NativeVideoView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        controller = new NativeVideoController(context, this);
        setVolume(0);
    }

    @Override
    public void reset() {
        // The view is deactivated before its video sources are cleared.
        setActive(false);

        videoView.setVideoMPEG(null, null);
        videoView.setVideoMPD(null);
        videoView.setVideoURI((Uri) null);
        videoView.setVideoCTA(null);
        videoView.setNativeAd(null);
        // The current ad is marked not viewable before the wrapper is dropped.
        if(adWrapper != null) {
            adWrapper.adData.setViewable(false, false);
        }
        adWrapper = null;

        controller.release();
    }

    @Override
    public void setupTouchListeners() {
        // The whole view consumes its touches. When a skip listener exists, its video view instead
        // gets a ControllerTouchListener.
        this.setOnTouchListener(new ConsumeTouchListener(this));
        if (controller.skipListener != null)
            controller.skipListener.getVideoView().setOnTouchListener(new ControllerTouchListener(controller));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The attached flag is set before update so that update sees the view as attached. On
        // detach it is cleared before the super call.
        controller.attached = true;
        controller.update();
    }

    @Override
    public void onDetachedFromWindow() {
        controller.attached = false;
        controller.update();
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityChanged(final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        controller.update();
    }

    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        controller.update();
    }

    @Override
    public void setNativeAd(NativeAd nativeAd) {
        // nativeAd must be non-null; its ad data may be null.
        super.setNativeAd(nativeAd);
        // When the ad data is null, the video URL and video settings below both become null.
        NativeAdData adData = nativeAd.adData;
        // The callback holds the ad data only weakly, so the controller does not keep it
        // reachable.
        WeakAdListener callback = new WeakAdListener(adData);
        // These flags are cleared so the new ad gets its own viewable and completion reports.
        controller.viewableReported = false;
        controller.completionReported = false;
        controller.viewabilityCallback = callback;
        SkipListener skipListener = controller.skipListener;
        // The cast requires the skip listener's video view to be an InflatableVideoView; any other
        // type throws ClassCastException.
        if (skipListener != null) {
            ((InflatableVideoView) skipListener.getVideoView()).setViewImplInflationListener(controller.inflationListener);
        }
        // The URL is null when there is no ad data or no video asset.
        controller.mediaLoader.load(
                adData != null && adData.getVideoAsset() != null ? adData.getVideoAsset().url : null,
                new MediaLoadCallback(controller));
        controller.videoSettings = adData != null ? adData.getVideoSettings() : null;
        // The visibility tracker starts over for the new ad.
        controller.visibilityTracker.reset();
    }

    /**
     * Passes viewability to the ad data with false as the second flag, and only while the ad data
     * is still reachable.
     */
    public static class WeakAdListener implements NativeVideoController.ViewabilityCallback {
        public WeakReference<NativeAdData> listenerRef;

        public WeakAdListener(final NativeAdData adData) {
            this.listenerRef = new WeakReference<>(adData);
        }

        @Override
        public void onViewable(final boolean isViewable) {
            if (listenerRef.get() != null)
                listenerRef.get().setViewable(isViewable, false);
        }
    }
}

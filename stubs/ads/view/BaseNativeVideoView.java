// Stand-in for the ad SDK's base of native video views (ads.view.BaseNativeVideoView).
package ads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.render.view.InflatableVideoView;

public abstract class BaseNativeVideoView extends FrameLayout {
    public final InflatableVideoView videoView;
    public NativeAdWrapper adWrapper;
    public float volume = 1;
    public boolean active;

    public BaseNativeVideoView(Context context) {
        this(context, null);
    }

    public BaseNativeVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseNativeVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseNativeVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        videoView = new InflatableVideoView(context);
        addView(videoView);
    }

    public abstract void reset();

    public abstract void setupTouchListeners();

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /** Plays while active, pauses otherwise. */
    public void setActive(boolean active) {
        this.active = active;
        if (active) {
            videoView.start();
        } else {
            videoView.pause();
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        adWrapper = nativeAd;
        videoView.setNativeAd(nativeAd);
        setupTouchListeners();
    }
}

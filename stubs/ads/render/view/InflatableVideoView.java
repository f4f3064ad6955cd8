// Stand-in for the ad SDK's video view of a native ad (ads.render.view.InflatableVideoView).
package ads.render.view;

import android.content.Context;
import android.widget.VideoView;

import ads.view.NativeAd;

public class InflatableVideoView extends VideoView {
    public String mpegUrl;
    public String mpegCacheKey;
    public String mpdUrl;
    public String callToAction;
    public NativeAd nativeAd;
    public InflationListener inflationListener;

    public InflatableVideoView(Context context) {
        super(context);
    }

    public void setVideoMPEG(String url, String cacheKey) {
        mpegUrl = url;
        mpegCacheKey = cacheKey;
    }

    public void setVideoMPD(String url) {
        mpdUrl = url;
    }

    public void setVideoCTA(String callToAction) {
        this.callToAction = callToAction;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setViewImplInflationListener(InflationListener listener) {
        inflationListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (inflationListener != null) {
            inflationListener.onInflated();
        }
    }

    public interface InflationListener {
        void onInflated();
    }
}

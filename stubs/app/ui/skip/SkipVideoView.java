// Stand-in for the ad SDK's skippable video view (app.ui.skip.SkipVideoView).
package app.ui.skip;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.VideoView;

import ads.view.AdError;

public class SkipVideoView extends FrameLayout {
    public final VideoView videoView;
    public Uri videoUri;
    public Listener listener;
    public boolean isPlaying;
    public int skipSeconds;

    public SkipVideoView(Context context) {
        super(context);
        videoView = new VideoView(context);
        addView(videoView);
    }

    public void pauseVideo() {
        videoView.pause();
        isPlaying = false;
    }

    public int getSkipSeconds() {
        return skipSeconds;
    }

    public boolean isSkippable() {
        return videoView.getCurrentPosition() >= skipSeconds * 1000;
    }

    public interface Listener {
        void onPlay(SkipVideoView view);

        void onPause(SkipVideoView view, AdError error);

        void onComplete(SkipVideoView view);

        void onError(SkipVideoView view);
    }
}

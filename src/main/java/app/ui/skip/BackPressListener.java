/*
 * Decides whether a back press is intercepted from the state of the overlay's video view.
 * Returning true blocks the press and false lets it through.
 */
package app.ui.skip;

import ads.render.video.SkipListener;
import com.facebook.ads.AudienceNetworkActivity;

/**
 * Allows leaving only when the overlay's video is skippable, notifying the skip listener
 */
public class BackPressListener implements AudienceNetworkActivity.BackButtonInterceptor {
    public final AdOverlay owner;

    public BackPressListener(AdOverlay owner) {
        this.owner = owner;
    }

    @Override
    public boolean interceptBackButton() {
        // Without a video view there is nothing to guard, so the back press proceeds.
        if (owner.videoView == null) {
            return false;
        }
        // A video that cannot be skipped blocks the back press entirely.
        if (!owner.videoView.isSkippable()) {
            return true;
        }
        // While a countdown is still set, the skip listener gets onSkipCountdown and then onSkip
        // in the same call. With zero seconds only onSkip fires.
        if (owner.videoView.getSkipSeconds() != 0) {
            SkipListener skipListener = owner.skipListener;
            if (skipListener != null) {
                skipListener.onSkipCountdown();
            }
        }
        SkipListener skipListener = owner.skipListener;
        if (skipListener != null) {
            skipListener.onSkip();
        }

        return false;
    }
}

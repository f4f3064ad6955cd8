/*
 * Connects a motion gesture detector to a video view so that any reported motion state change
 * pauses the owner's video, whatever the face-up, shaking or state values are.
 */
package app.ui.skip;

import ads.render.motion.MotionGestureDetector;
import ads.render.motion.MotionState;

/**
 * Pauses the video whenever the motion state changes
 */
public class MotionGestureListener extends MotionGestureDetector {
    public final SkipVideoView owner;

    /**
     * The four tuning values go straight to the detector unchanged.
     */
    public MotionGestureListener(SkipVideoView owner, double shakeThreshold, double minRate,
                                 double slopRadius, boolean verticalRectification) {
        super(shakeThreshold, minRate, slopRadius, verticalRectification);
        this.owner = owner;
    }

    @Override
    public void onStateChange(boolean isFacingUp, boolean isShaking, MotionState motionState) {
        owner.pauseVideo();
    }
}

// Stand-in for the ad SDK's motion gesture detector (ads.render.motion.MotionGestureDetector).
package ads.render.motion;

public abstract class MotionGestureDetector {
    public final double shakeThreshold;
    public final double minRate;
    public final double slopRadius;
    public final boolean verticalRectification;

    public MotionGestureDetector(double shakeThreshold, double minRate, double slopRadius,
                                 boolean verticalRectification) {
        this.shakeThreshold = shakeThreshold;
        this.minRate = minRate;
        this.slopRadius = slopRadius;
        this.verticalRectification = verticalRectification;
    }

    public abstract void onStateChange(boolean isFacingUp, boolean isShaking, MotionState motionState);
}

// Stand-in for the ad SDK's device motion states (ads.render.motion.MotionState).
package ads.render.motion;

public enum MotionState {
}

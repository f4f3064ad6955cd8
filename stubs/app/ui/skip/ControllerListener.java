// Stand-in for the ad SDK's listener of an ad activity controller (app.ui.skip.ControllerListener).
package app.ui.skip;

public interface ControllerListener {
}

// Stand-in for the ad SDK's holder of a video ad's data (app.ui.skip.AdHolder).
package app.ui.skip;

public interface AdHolder {
}

// Stand-in for the ad SDK's listener of a video ad view (app.ui.skip.AdListener).
package app.ui.skip;

public interface AdListener {
}

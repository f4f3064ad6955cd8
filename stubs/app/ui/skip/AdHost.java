// Stand-in for the ad SDK's host of an ad view, passed to its interaction listener (app.ui.skip.AdHost).
package app.ui.skip;

public interface AdHost {
}

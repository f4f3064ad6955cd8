// Stand-in for the ad SDK's state of a shown ad (app.ui.skip.AdState).
package app.ui.skip;

public enum AdState {
}

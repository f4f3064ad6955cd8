// Stand-in for the ad SDK's base of a shown ad's parts (app.ui.skip.Component).
package app.ui.skip;

public abstract class Component {
    public abstract void onDestroy();
}

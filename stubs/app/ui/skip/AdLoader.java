// Stand-in for the ad SDK's loader of a shown ad's content (app.ui.skip.AdLoader).
package app.ui.skip;

public interface AdLoader {
    void release();
}

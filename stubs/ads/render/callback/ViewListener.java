// Stand-in for the ad SDK's show/hide listener (ads.render.callback.ViewListener).
package ads.render.callback;

public interface ViewListener {
    void onShow();

    void onHide();
}

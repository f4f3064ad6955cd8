// Stand-in for the ad SDK's ad web view (sdk.network.ads.render.views.web.AdWebView).
package sdk.network.ads.render.views.web;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import sdk.network.ads.render.viewability.ViewabilityChecker;

/** The web view a banner's markup is shown in. */
public class AdWebView extends WebView {
  public interface Listener {
  }

  public final WeakReference<Listener> listener;
  private final ViewabilityChecker viewabilityChecker = new ViewabilityChecker();

  public AdWebView(Context context, WeakReference<Listener> listener, int mode) {
    super(context);
    this.listener = listener;
  }

  public void setViewabilityParams(int threshold, int duration) {
    viewabilityChecker.threshold = threshold;
    viewabilityChecker.duration = duration;
  }

  public ViewabilityChecker getViewabilityChecker() {
    return viewabilityChecker;
  }
}

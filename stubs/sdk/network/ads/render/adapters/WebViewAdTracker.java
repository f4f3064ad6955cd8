// Stand-in for the ad SDK's web view tracker (sdk.network.ads.render.adapters.WebViewAdTracker).
package sdk.network.ads.render.adapters;

import android.content.Context;

import sdk.network.ads.render.tracking.AdTracker;
import sdk.network.ads.render.viewability.ViewabilityChecker;
import sdk.network.ads.render.views.web.AdWebView;

/** Ties a banner's web view to its viewability check and impression listener. */
public class WebViewAdTracker {
  public final AdWebView webView;
  public final ViewabilityChecker checker;
  public final BannerImpressionListener impressionListener;
  public WebAdData adData;

  public WebViewAdTracker(Context context, AdTracker tracker, AdWebView webView,
      ViewabilityChecker checker, BannerImpressionListener impressionListener) {
    this.webView = webView;
    this.checker = checker;
    this.impressionListener = impressionListener;
  }
}

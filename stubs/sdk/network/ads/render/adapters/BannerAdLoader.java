// Stand-in for the ad SDK's web banner adapter (sdk.network.ads.render.adapters.BannerAdLoader).
package sdk.network.ads.render.adapters;

import android.content.Context;

import java.util.Map;

import sdk.network.ads.render.tracking.AdTracker;
import sdk.network.ads.render.views.web.AdWebView;

/** The state the controller gives a web banner adapter while it loads. */
public abstract class BannerAdLoader extends BannerAdAdapter {
  public Context context;
  public AdTracker tracker;
  public Object listener;
  public Map<String, Object> params;
  public long loadTime;
  public Object pendingResult;
  public BannerWebViewListener webViewListener;
  public AdWebView webView;
  public WebViewAdTracker adTracker;
}

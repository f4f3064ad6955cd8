// Stand-in for the ad SDK's request environment (sdk.network.ads.render.loader.RequestEnvironment).
package sdk.network.ads.render.loader;

import android.content.Context;

import sdk.network.ads.render.request.AdRequest;
import sdk.network.ads.render.request.AdCategory;
import sdk.network.ads.render.request.AdRequestType;
import sdk.network.ads.render.request.AdSize;
import sdk.network.ads.render.session.RequestContext;
import sdk.network.ads.render.util.common.AdSizeSpec;

/** Everything one request is made with; the stand-in keeps what its cache key needs. */
public class RequestEnvironment {
  public final String placementId;
  public final AdRequestType requestType;

  public RequestEnvironment(Context context, RequestContext requestContext, String placementId,
      AdSizeSpec sizeSpec, AdSize adSize, AdCategory adCategory,
      String domainSuffix, String supportedAdNetworks, int layoutFlags, boolean testDevice,
      boolean debug, AdRequest request, String stack) {
    this.placementId = placementId;
    this.requestType = AdRequestType.fromSize(adSize);
  }
}

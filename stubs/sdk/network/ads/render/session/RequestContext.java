// Stand-in for the ad SDK's request context (sdk.network.ads.render.session.RequestContext).
package sdk.network.ads.render.session;

import android.content.Context;

/** Device data a request carries; the stand-in sends no request, so it holds none. */
public class RequestContext {
  public RequestContext(Context context, boolean flag) {
  }
}

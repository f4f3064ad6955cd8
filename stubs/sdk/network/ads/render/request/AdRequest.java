// Stand-in for the ad SDK's request (sdk.network.ads.render.request.AdRequest).
package sdk.network.ads.render.request;

import android.content.Context;

/** What one load asks for; the stand-in sends it nowhere, so it keeps nothing. */
public class AdRequest {
  public AdRequest(Context context, String markup, String placementId, AdSize adSize)
      throws AdException {
  }
}

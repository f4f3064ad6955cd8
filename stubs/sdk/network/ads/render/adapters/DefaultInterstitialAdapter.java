// Stand-in for the ad SDK's interstitial adapter state (sdk.network.ads.render.adapters.DefaultInterstitialAdapter).
package sdk.network.ads.render.adapters;

import android.content.Context;

import sdk.network.ads.render.adapters.model.AdDataBundle;
import sdk.network.ads.render.types.AdViewType;

/** The state the controller gives an interstitial adapter while it loads and shows. */
public abstract class DefaultInterstitialAdapter extends InterstitialAdAdapter {
  public enum Orientation {
    UNSPECIFIED, HORIZONTAL, VERTICAL
  }

  public final String uniqueId = java.util.UUID.randomUUID().toString();
  public Context context;
  /** The controller's load callback (ads.render.AdEventHandler). */
  public Object listener;
  public boolean ready;
  public boolean useCache;
  public String placementId;
  public long requestTime;
  public AdViewType viewType;
  public Orientation orientation = Orientation.UNSPECIFIED;
  public WebAdData webAdData;
  public AdDataBundle adDataBundle;
  public InterstitialEventReceiver eventReceiver;
}

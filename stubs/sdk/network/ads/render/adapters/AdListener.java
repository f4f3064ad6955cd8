// Stand-in for the ad SDK's controller listener (sdk.network.ads.render.adapters.AdListener),
// also standing for its other name ads.render.events.AdEventAdapter: the public ads extend it.
package sdk.network.ads.render.adapters;

import android.view.View;

import sdk.network.ads.render.request.AdErrorResult;

/** What a controller reports to its ad; every event does nothing unless overridden. */
public abstract class AdListener {
  /** A loaded banner's view is ready. */
  public void show(View view) {
  }

  /** An adapter has loaded. */
  public void show(AdAdapter adapter) {
  }

  public void onError(AdErrorResult error) {
  }

  public void onAdClicked() {
  }

  public void onAdClosed() {
  }

  public void onShowRequested() {
  }

  public void onAdDismissed() {
  }

  public void onAdCompleted() {
  }
}

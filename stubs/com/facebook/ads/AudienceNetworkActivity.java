// Stand-in for the ad SDK's full-screen ad activity (com.facebook.ads.AudienceNetworkActivity).
package com.facebook.ads;

import android.app.Activity;

/** Shows a loaded full-screen ad; the stand-in loads none, so nothing starts it. */
public class AudienceNetworkActivity extends Activity {
  /** Asked on back press: true keeps the ad open. */
  public interface BackButtonInterceptor {
    boolean interceptBackButton();
  }
}

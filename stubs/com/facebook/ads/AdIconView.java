// Stand-in for the ad SDK's native ad icon view (com.facebook.ads.AdIconView).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows a native ad's icon; empty while no ad is loaded. */
public class AdIconView extends ImageView {
  public AdIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

// Stand-in for the ad SDK's native ad media view (com.facebook.ads.MediaView).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds a native ad's image or video; empty while no ad is loaded. */
public class MediaView extends FrameLayout {
  public MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

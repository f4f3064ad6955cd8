package app.photoframe.ui.screen;

import android.os.Handler;

import ads.view.a_2;
import ads.view.i;
import ads.view.k;

public class DelayedAdListener implements k {

  public DelayedAdListener(AdManager adManager) {
  }

  // Reloads the banner seven seconds after this callback fires
  @Override
  public void c(a_2 ad) {
    // new Handler() binds to the calling thread's Looper, so the delayed run happens on that same
    // thread.
    new Handler().postDelayed(new InterstitialShowRunnable(this), 7000L);
  }

  @Override
  public void a(a_2 ad) {
  }

  @Override
  public void a(a_2 ad, i errorCode) {
  }

  @Override
  public void b(a_2 ad) {
  }
}

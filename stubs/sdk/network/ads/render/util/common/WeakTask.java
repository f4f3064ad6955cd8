// Stand-in for the ad SDK's weak task (sdk.network.ads.render.util.common.WeakTask).
package sdk.network.ads.render.util.common;

import java.lang.ref.WeakReference;

/** A task holding its target weakly; get() is null once the target is collected. */
public abstract class WeakTask<T> implements Runnable {
  private final WeakReference<T> target;

  public WeakTask(T target) {
    this.target = new WeakReference<>(target);
  }

  public T get() {
    return target.get();
  }
}

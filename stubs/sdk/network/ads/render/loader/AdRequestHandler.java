// Stand-in for the ad SDK's request loader (sdk.network.ads.render.loader.AdRequestHandler).
package sdk.network.ads.render.loader;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sdk.network.ads.render.request.AdErrorResult;
import sdk.network.ads.render.request.AdErrorType;

/** Runs requests off the main thread and hands their outcome to the listener. */
public class AdRequestHandler {
  public interface Listener {
    void postAdResult(AdLoadResult result);

    void postErrorResult(AdErrorResult result);
  }

  public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
    Thread thread = new Thread(r, "ad-request");
    thread.setDaemon(true);
    return thread;
  });

  public final Context context;
  public Listener listener;
  /** The request whose outcome is awaited; reset() drops it, so a late outcome is ignored. */
  public volatile RequestEnvironment pendingEnvironment;

  public AdRequestHandler(Context context) {
    this.context = context;
  }

  public void reset() {
    pendingEnvironment = null;
  }

  /** Ends the request for the given environment with NO_FILL, unless it was reset meanwhile. */
  void noFill(RequestEnvironment environment) {
    if (environment != pendingEnvironment) {
      return;
    }
    pendingEnvironment = null;
    if (listener != null) {
      listener.postErrorResult(new AdErrorResult(AdErrorType.NO_FILL, AdErrorType.NO_FILL.message));
    }
  }

  /** Answers from a cached server response; the stand-in's responses hold no ad. */
  public void handleCached(String response) {
    noFill(pendingEnvironment);
  }
}

/*
 * Drives one ad placement from request to display. loadAd builds a RequestEnvironment and then
 * does one of three things: submits a request, serves a cached response, or reports an error.
 * Results come back through postAdResult or postErrorResult as tasks posted to a handler.
 * loadNextAdapter walks the AdPool entries in order, sets up the matching adapter for native,
 * banner, instream, interstitial or rewarded content, and arms a timeout on threadHandler. startAd
 * presents the loaded adapter once, launching an activity for interstitial and rewarded ads. For
 * interstitial placements, scheduleReload queues timed reloads, the screen on/off receiver pauses
 * and resumes them, and destroy tears the state down.
 */
package ads.render;

import shared.base.support.content.LocalBroadcastRegistry;
import shared.base.support.helpers.util.AdSdkUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import ads.view.AdAssetType;
import ads.view.AdError;
import sdk.network.ads.AdsEnvironment;
import ads.view.LegacyAdActivity;
import sdk.network.ads.NativeAdOptions;

import sdk.network.ads.render.adapters.AdAdapter;
import sdk.network.ads.render.adapters.AdAdapterEntry;
import sdk.network.ads.render.adapters.AdAdapterRegistry;
import sdk.network.ads.render.adapters.AdListener;
import sdk.network.ads.render.adapters.BannerAdAdapter;
import sdk.network.ads.render.adapters.BannerAdLoader;
import sdk.network.ads.render.adapters.BannerImpressionListener;
import sdk.network.ads.render.adapters.BannerWebViewListener;
import sdk.network.ads.render.adapters.CarouselPreloadCallback;
import sdk.network.ads.render.adapters.DefaultInterstitialAdapter;
import sdk.network.ads.render.adapters.ImagePreloadCallback;
import sdk.network.ads.render.adapters.InstreamAd;
import sdk.network.ads.render.adapters.InterstitialAdAdapter;
import sdk.network.ads.render.adapters.InterstitialEventReceiver;
import sdk.network.ads.render.adapters.NativeAd;
import sdk.network.ads.render.adapters.NativeVideoAd;
import sdk.network.ads.render.adapters.NativeVideoListener;
import sdk.network.ads.render.adapters.PlayableWebViewClient;
import sdk.network.ads.render.adapters.RewardedAdAdapter;
import sdk.network.ads.render.adapters.RewardedVideoAdapter;
import sdk.network.ads.render.adapters.RewardedVideoCallback;
import sdk.network.ads.render.adapters.RewardedVideoReceiver;
import sdk.network.ads.render.adapters.VideoPreloadCallback;
import sdk.network.ads.render.adapters.WebAdData;
import sdk.network.ads.render.adapters.WebViewAdTracker;

import sdk.network.ads.render.adapters.model.ActionInfo;
import sdk.network.ads.render.adapters.model.AdDataBundle;
import sdk.network.ads.render.adapters.model.AdInfo;
import sdk.network.ads.render.adapters.model.AdLayout;
import sdk.network.ads.render.adapters.model.AdLayoutConfig;
import sdk.network.ads.render.adapters.model.CarouselItem;
import sdk.network.ads.render.adapters.model.EndCardInfo;
import sdk.network.ads.render.adapters.model.MediaInfo;
import sdk.network.ads.render.adapters.model.PlayableConfig;
import sdk.network.ads.render.adapters.model.RewardedVideoConfig;
import sdk.network.ads.render.adapters.model.TextContent;

import sdk.network.ads.render.config.AdConfigManager;
import sdk.network.ads.render.connectivity.ConnectivityLogger;
import sdk.network.ads.render.loader.AdLoadResult;
import sdk.network.ads.render.loader.AdRequestHandler;
import sdk.network.ads.render.loader.RequestCache;
import sdk.network.ads.render.loader.RequestEnvironment;
import sdk.network.ads.render.loader.RequestTask;
import sdk.network.ads.render.logging.ErrorLogger;
import sdk.network.ads.render.logging.ErrorReport;
import sdk.network.ads.render.media.MediaPreloader;
import sdk.network.ads.render.media.PreloadCallback;
import sdk.network.ads.render.pool.AdDefinition;
import sdk.network.ads.render.pool.AdPool;
import sdk.network.ads.render.pool.AdPoolEntry;
import sdk.network.ads.render.request.AdErrorResult;
import sdk.network.ads.render.request.AdErrorType;
import sdk.network.ads.render.request.AdException;
import sdk.network.ads.render.request.AdRequest;
import sdk.network.ads.render.request.AdCategory;
import sdk.network.ads.render.request.AdRequestType;
import sdk.network.ads.render.request.AdSize;
import sdk.network.ads.render.request.AdSizeRequest;
import sdk.network.ads.render.request.AdType;
import sdk.network.ads.render.session.AdLogger;
import sdk.network.ads.render.session.RequestContext;
import sdk.network.ads.render.tracking.AdTracker;
import sdk.network.ads.render.tracking.AdTrackerFactory;
import sdk.network.ads.render.types.AdViewType;
import sdk.network.ads.render.util.common.AdSizeSpec;
import sdk.network.ads.render.util.common.NetworkType;
import sdk.network.ads.render.util.common.NetworkUtils;
import sdk.network.ads.render.util.common.WeakTask;
import sdk.network.ads.render.util.errors.ErrorCategory;
import sdk.network.ads.render.util.system.NetworkChecker;
import sdk.network.ads.render.util.system.NetworkInfoProvider;
import sdk.network.ads.render.util.tracking.TrackingUrlTask;
import sdk.network.ads.render.viewability.ViewabilityChecker;
import sdk.network.ads.render.views.web.AdWebView;

import com.facebook.ads.AudienceNetworkActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener of its own AdRequestHandler. The constructor assigns adLoader.listener to
 * this, and loadAd casts that listener back to AdController to post errors.
 */
public class AdController implements AdRequestHandler.Listener {

  public static final String TAG;
  public static final Handler mainHandler;
  /**
   * isMainThread reads this flag to choose which handler receives posted results. It starts false,
   * so results go to threadHandler until something sets it.
   */
  public static boolean mainThreadReady;

  static {
    // Loads AsyncTask early; a failure here is ignored.
    try {
      Class.forName("android.os.AsyncTask");
    } catch (Throwable e) {
    }
    TAG = AdController.class.getSimpleName();
    // Bound to the main looper, so tasks posted here run on the UI thread whichever thread posts
    // them.
    mainHandler = new Handler(Looper.getMainLooper());
    mainThreadReady = false;
  }

  /**
   * Returns the stored flag rather than checking the calling thread. While it is false, results
   * are posted to threadHandler instead of mainHandler.
   */
  public static synchronized boolean isMainThread() {
    return mainThreadReady;
  }

  /**
   * Always the application context, taken in the constructor, so holding it for the controller's
   * lifetime does not keep an Activity alive.
   */
  public final Context context;

  public final String placementId;
  public AdSize adSize;
  public final AdType adType;
  public AdSizeRequest adSizeRequest;
  public AdCategory adCategory;
  /**
   * Passed unchanged into each RequestEnvironment as its layout flags.
   */
  public int requestFlags;
  /**
   * Rebuilt on every loadAd call. loadNextAdapter reports UNKNOWN_ERROR instead of loading if this
   * is still null.
   */
  public RequestEnvironment requestEnvironment;

  public final AdRequestHandler adLoader;

  public AdListener adListener;
  /**
   * The adapter that startAd presents and destroy releases. The banner path swaps it on refresh,
   * and the rewarded path sets it when playable pre-caching is off.
   */
  public AdAdapter loadedAdapter;
  /**
   * The adapter whose load is in flight. loadNextAdapter clears it first, and the banner callbacks
   * compare against it so that a load which is no longer current is ignored.
   */
  public AdAdapter currentAdapter;
  /**
   * The pool from the last response. Its index counts the entries already tried, and its
   * definition supplies the load timeout and the reload interval.
   */
  public AdPool adsPool;

  /**
   * Asset types requested by the caller. Only VIDEO is checked here: it decides whether
   * interstitial carousel and native video content preload their videos.
   */
  public final EnumSet<AdAssetType> eventTypes;
  public final AdTracker tracker;
  public final ScreenStateReceiver screenStateReceiver;
  /**
   * Set only after registration succeeds. It guards unregisterReceiver so that destroy can run
   * more than once.
   */
  public boolean receiverRegistered;
  /**
   * The no-argument Handler binds to the Looper of the thread running the constructor, so that
   * thread must have a Looper or construction throws. Timeouts, reloads and results posted while
   * the main-thread flag is off all run here.
   */
  public final Handler threadHandler = new Handler();
  /**
   * Posted for timed interstitial reloads. cancelReload and the screen-off receiver remove it.
   */
  public final Runnable reloadRunnable;
  /**
   * Posted one second later by scheduleReload when the network is unavailable or unmetered, to
   * call scheduleReload again.
   */
  public final Runnable scheduleRunnable;

  /**
   * True exactly while reloadRunnable is posted on threadHandler and has not yet run.
   */
  public volatile boolean reloadScheduled;
  /**
   * Copy of isTryOnHost. When true, the screen receiver is never registered and scheduleReload
   * returns without posting anything.
   */
  public boolean recreated;
  /**
   * Set by startAd before presenting and cleared by destroy. While it is true, another startAd
   * reports AD_ALREADY_STARTED, and a finished banner load replaces the shown view instead of
   * handing over the adapter.
   */
  public volatile boolean adStarted;

  /**
   * The banner web view from the latest successful banner load. startAd shows it, and destroy
   * drops the reference.
   */
  public View bannerView;

  /**
   * Handed to PlayableWebViewClient and RewardedVideoCallback during rewarded loading.
   */
  public boolean orientationLocked = false;
  /**
   * Copied into the rewarded adapter by startAd. The value -1 means no orientation was requested.
   */
  public int requestedOrientation = -1;

  /**
   * Used as reloadRunnable. If get() returns null when it runs, no load happens.
   */
  private final static class AdLoadRunnable extends WeakTask<AdController> {
    public AdLoadRunnable(final AdController controller) {
      super(controller);
    }

    @Override
    public void run() {
      AdController controller = get();
      if (controller == null) {
        return;
      }

      // The flag is cleared before loadAd. If this load ends in NO_FILL, scheduleReload
      // can then post the next reload instead of returning early.
      controller.reloadScheduled = false;
      controller.loadAd(null);
    }
  }

  /**
   * Used as scheduleRunnable. Re-entering scheduleReload does nothing if a reload is already
   * pending.
   */
  private static final class ReloadScheduler extends WeakTask<AdController> {
    public ReloadScheduler(final AdController controller) {
      super(controller);
    }

    @Override
    public void run() {
      AdController controller = get();
      if (controller == null) {
        return;
      }

      controller.scheduleReload();
    }
  }

  /**
   * Screen off removes any pending reload. Screen on calls scheduleReload, which posts a reload
   * only for interstitial placements that are not recreated and have none pending.
   */
  private class ScreenStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (Intent.ACTION_SCREEN_OFF.equals(action)) {
        cancelReload(AdController.this);
      } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
        scheduleReload();
      }
    }
  }

  /**
   * Delegates with an eventTypes set of only NONE, so no video assets are preloaded.
   */
  public AdController(final Context context,
                      final String placementId,
                      final AdSize adSize,
                      final AdType adType,
                      final AdSizeRequest adSizeRequest,
                      final AdCategory adCategory,
                      int requestFlags,
                      boolean isTryOnHost) {
    this(context, placementId, adSize, adType, adSizeRequest, adCategory, requestFlags,
            isTryOnHost, EnumSet.of(AdAssetType.NONE));
  }

  public AdController(final Context context,
                      final String placementId,
                      final AdSize adSize,
                      final AdType adType,
                      final AdSizeRequest adSizeRequest,
                      final AdCategory adCategory,
                      int requestFlags,
                      boolean isTryOnHost,
                      EnumSet<AdAssetType> eventTypes) {
    this.context = context.getApplicationContext();
    this.placementId = placementId;
    this.adSize = adSize;
    this.adType = adType;
    this.adSizeRequest = adSizeRequest;
    this.adCategory = adCategory;
    this.requestFlags = requestFlags;
    this.screenStateReceiver = new ScreenStateReceiver();
    this.eventTypes = eventTypes;

    this.adLoader = new AdRequestHandler(this.context);
    // Must be wired before any loadAd, since loadAd reports offline and throttled errors through
    // this listener.
    this.adLoader.listener = this;

    this.reloadRunnable = new AdLoadRunnable(this);
    this.scheduleRunnable = new ReloadScheduler(this);

    // A true isTryOnHost skips the receiver, so screen changes never cancel or resume reloads for
    // this controller.
    recreated = isTryOnHost;
    if (!recreated) {
      IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
      filter.addAction(Intent.ACTION_SCREEN_OFF);
      this.context.registerReceiver(screenStateReceiver, filter);
      receiverRegistered = true;
    }

    try {
      // Creates the shared web cookie store up front. Before Lollipop, CookieSyncManager must also
      // exist before cookies can be synced. A failure is only logged and construction continues.
      CookieManager.getInstance();
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        CookieSyncManager.createInstance(this.context);
      }
    } catch (Exception e) {
      Log.w(TAG, "Failed to initialize CookieManager.", e);
    }
    AdLogger.getInstance(this.context).init();
    // One tracker per controller, passed to every adapter load below.
    this.tracker = AdTrackerFactory
        .create(this.context);
  }

  /**
   * Returns null until a pool has been stored through setAdsPool.
   */
  public AdDefinition getAdDefinition() {
    if (adsPool == null) {
      return null;
    }

    return adsPool.definition;
  }

  /**
   * Presents loadedAdapter once per load. adListener must already be set, because both
   * precondition failures call it directly after logging the error.
   */
  public void startAd() {
    if (loadedAdapter == null) {
      AdSdkUtils.reportError(context,
                               "api",
                               ErrorCategory.API_START_ERROR,
                               new AdException(
                                   AdErrorType.NO_ADAPTER_ON_START,
                                   "Adapter is null on startAd",
                                   null));
      adListener.onError(
          new AdErrorResult(AdErrorType.INTERNAL_ERROR, AdErrorType.INTERNAL_ERROR.message));
      return;
    }

    // A repeated call is rejected before any intent is built, so the same ad is never launched
    // twice.
    if (adStarted) {

      AdSdkUtils.reportError(
          context,
          "api",
          ErrorCategory.API_ALREADY_STARTED,
          new AdException(
                  AdErrorType.AD_ALREADY_STARTED,
                  "ad already started",
                  null));

      adListener.onError(new AdErrorResult(AdErrorType.AD_ALREADY_STARTED,
                                           AdErrorType.AD_ALREADY_STARTED.message));
      return;
    }

    // Set before the switch. A not-ready interstitial, a not-ready rewarded video or a native
    // IllegalStateException still leaves it true, so later calls fail with AD_ALREADY_STARTED
    // until destroy clears it.
    adStarted = true;
    final AdType type = loadedAdapter.getAdType();
    switch (type) {
      case INTERSTITIAL:
        final DefaultInterstitialAdapter interstitialAdapter = (DefaultInterstitialAdapter) loadedAdapter;
        // A not-ready interstitial gets INTERNAL_ERROR through its AdEventHandler and no activity
        // is started.
        if (!interstitialAdapter.ready) {
          if (interstitialAdapter.listener != null) {
            ((AdEventHandler) interstitialAdapter.listener)
                .onError(interstitialAdapter, AdError.INTERNAL_ERROR);
          }
          break;
        }
        Intent intent = new Intent(interstitialAdapter.context, AudienceNetworkActivity.class);
        int rotation = ((WindowManager) interstitialAdapter.context.getSystemService(Context.WINDOW_SERVICE))
            .getDefaultDisplay().getRotation();
        // Maps the ad's orientation and the current rotation to a requested screen orientation
        int orientation = 1;
        if (interstitialAdapter.orientation == DefaultInterstitialAdapter.Orientation.UNSPECIFIED) {
          orientation = -1;
        } else if (interstitialAdapter.orientation == DefaultInterstitialAdapter.Orientation.HORIZONTAL) {
          // Rotation values 2 and 3 from Display.getRotation are the 180- and 270-degree
          // rotations. A HORIZONTAL ad at rotation 3 gets 8, and at rotation 1 gets 0. A VERTICAL
          // ad gets 9 only at rotation 2 and keeps 1 otherwise. UNSPECIFIED always gets -1.
          orientation = rotation != 2 && rotation != 3 ? 0 : 8;
        } else if (rotation == 2) {
          orientation = 9;
        }
        intent.putExtra("predefinedOrientationKey", orientation);
        intent.putExtra("uniqueId", interstitialAdapter.uniqueId);
        intent.putExtra("placementId", interstitialAdapter.placementId);
        intent.putExtra("requestTime", interstitialAdapter.requestTime);
        intent.putExtra("viewType", interstitialAdapter.viewType);
        intent.putExtra("useCache", interstitialAdapter.useCache);
        // Native content goes as one bundle and takes precedence. Otherwise the web markup fields
        // are sent, and if both are null the activity gets no content extras.
        if (interstitialAdapter.adDataBundle != null) {
          intent.putExtra("ad_data_bundle", interstitialAdapter.adDataBundle);
        } else {
          final WebAdData webAdData = interstitialAdapter.webAdData;
          if (webAdData != null) {
            intent.putExtra("markup", AdSdkUtils.markupBytes(webAdData.markup));
            intent.putExtra("activation_command", webAdData.activationCommand);
            intent.putExtra("request_id", webAdData.requestId);
            intent.putExtra("viewability_check_initial_delay", webAdData.viewabilityCheckInitialDelay);
            intent.putExtra("viewability_check_interval", webAdData.viewabilityCheckInterval);
            intent.putExtra("skipAfterSeconds", webAdData.skipAfterSeconds);
            intent.putExtra("ct", webAdData.ct);
          }
        }
        // FLAG_ACTIVITY_NEW_TASK is required because the adapter
        // context is the application context, and starting an activity from a non-Activity context
        // without it throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If the primary activity is not declared, the same intent is retargeted at
        // LegacyAdActivity. If that one is also missing, its ActivityNotFoundException propagates
        // to the caller.
        try {
          interstitialAdapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          intent.setClass(interstitialAdapter.context, LegacyAdActivity.class);
          interstitialAdapter.context.startActivity(intent);
        }
        break;
      case BANNER:
        // bannerView is only set by a successful banner load. Without one, nothing is shown and no
        // error is reported.
        if (bannerView != null) {
          adListener.show(bannerView);
        }
        break;
      case NATIVE:
      case NATIVE_BANNER:
        final NativeAd nativeAd = (NativeAd) loadedAdapter;
        // A native ad that is not ready throws instead of reporting through adListener.
        if (!nativeAd.isReady()) {
          throw new IllegalStateException("ad is not ready or already displayed");
        }
        adListener.show(nativeAd);
        break;
      case INSTREAM:
        final InstreamAd instreamAd = (InstreamAd) loadedAdapter;
        instreamAd.start();
        break;
      case REWARDED_VIDEO:
        final RewardedAdAdapter rewardedAdAdapter = (RewardedAdAdapter) loadedAdapter;
        // The requested orientation is copied before the readiness check, so it is stored even
        // when nothing is shown.
        rewardedAdAdapter.orientation = requestedOrientation;
        final RewardedVideoAdapter rewardedVideoAdapter = (RewardedVideoAdapter) rewardedAdAdapter;
        // A not-ready rewarded adapter is skipped silently, with no error callback, and adStarted
        // stays true.
        if (!rewardedVideoAdapter.ready) {
          break;
        }
        String rewardServerUrl = null;
        // A reward server address is built only when the ad carries reward data. Its host depends
        // on whether AdsEnvironment has a URL prefix, and otherwise the extra is null.
        if (rewardedVideoAdapter.rewardData != null) {
          String urlPrefix = AdsEnvironment.getUrlPrefix();
          Uri rewardUri = Uri.parse(urlPrefix != null && !urlPrefix.isEmpty()
              ? String.format("https://www.%s.facebook.com/audience_network/server_side_reward", urlPrefix)
              : "https://www.facebook.com/audience_network/server_side_reward");
          Uri.Builder builder = new Uri.Builder();
          builder.scheme(rewardUri.getScheme());
          builder.authority(rewardUri.getAuthority());
          builder.path(rewardUri.getPath());
          builder.query(rewardUri.getQuery());
          builder.fragment(rewardUri.getFragment());
          rewardServerUrl = builder.build().toString();
        }
        // Cached end-card data is cleared before the config is placed in the intent.
        rewardedVideoAdapter.config.endCard.cachedData = null;
        Intent rewardedIntent = new Intent(rewardedVideoAdapter.context, AudienceNetworkActivity.class);
        rewardedIntent.putExtra("viewType", AdViewType.REWARDED_VIDEO);
        rewardedIntent.putExtra("rewardedVideoAdDataBundle", rewardedVideoAdapter.config);
        rewardedIntent.putExtra("uniqueId", rewardedVideoAdapter.uniqueId);
        rewardedIntent.putExtra("rewardServerURL", rewardServerUrl);
        rewardedIntent.putExtra("placementId", rewardedVideoAdapter.placementId);
        rewardedIntent.putExtra("requestTime", rewardedVideoAdapter.requestTime);
        // The adapter's orientation is forced only when it is not -1 and the system auto-rotate
        // setting is off. Otherwise, unless the remote config value is "autorotate_enabled", 6 is
        // forced. With a requested orientation of -1 and the config at its default, the activity
        // gets 6.
        if (rewardedVideoAdapter.orientation != -1
            && Settings.System.getInt(rewardedVideoAdapter.context.getContentResolver(),
                                      "accelerometer_rotation", 0) != 1) {
          rewardedIntent.putExtra("predefinedOrientationKey", rewardedVideoAdapter.orientation);
        } else if (!AdConfigManager.getInstance(rewardedVideoAdapter.context)
            .get("video_and_endcard_autorotate", "autorotate_disabled")
            .equals("autorotate_enabled")) {
          rewardedIntent.putExtra("predefinedOrientationKey", 6);
        }
        // The flag is added only for a non-Activity context. Starting an activity from any other
        // context without it throws.
        if (!(rewardedVideoAdapter.context instanceof Activity)) {
          rewardedIntent.setFlags(rewardedIntent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        rewardedVideoAdapter.context.startActivity(rewardedIntent);
        break;
      default:
        Log.e(TAG, "start unexpected adapter type");
        break;
    }
  }

  /**
   * The receiver is unregistered even for an ad that was never started. On failure the flag stays
   * true, so the next destroy tries again.
   */
  public void destroy() {
    if (receiverRegistered) {
      try {
        context.unregisterReceiver(screenStateReceiver);
        receiverRegistered = false;
      } catch (final Exception e) {
        ErrorReport report = ErrorReport.create(e, "Error unregistering screen state receiever");
        ErrorLogger.log(report);
      }
    }

    // For an unstarted ad, the method stops after the receiver step: any pending reload stays
    // queued and loadedAdapter is not destroyed.
    if(!adStarted) {
        return;
    }

    cancelReload();

    // Releases the adapter's resources, but the loadedAdapter field still refers to it.
    destroyAdapter(loadedAdapter);
    adLoader.reset();
    bannerView = null;

    adStarted = false;
  }

  /**
   * Only reloadRunnable is removed. A queued scheduleRunnable still runs and may post a new
   * reload.
   */
  public final void cancelReload() {
    if (!reloadScheduled) {
      return;
    }

    threadHandler.removeCallbacks(reloadRunnable);
    reloadScheduled = false;
  }

  public final void scheduleReload() {
    // The reloadScheduled check allows at most one pending reload. The screen-on receiver and
    // scheduleRunnable can both call this without stacking reloads.
    if (recreated || reloadScheduled) {
      return;
    }

    switch (getAdType()) {
      case INTERSTITIAL:
        // When the network is unavailable or unmetered, a re-check is queued one second later. The
        // reload below is still posted in this same call.
        if ((!NetworkChecker.isAvailable(context)
                || NetworkUtils.isUnmetered(NetworkInfoProvider.getInfo(context)))) {
            threadHandler.postDelayed(scheduleRunnable, 1000);
        }
        // Without a pool, the reload waits 30000 ms. With a pool whose timeoutSeconds is 20, it
        // waits 20 * 1000 = 20000 ms.
        long waitingTime = adsPool == null
                ? 30000
                : adsPool.definition.timeoutSeconds * 1000;
        // A timeout of zero or less disables reloading, and reloadScheduled stays false.
        if (waitingTime > 0) {
          threadHandler.postDelayed(reloadRunnable, waitingTime);
          reloadScheduled = true;
        }
        break;
      default:
        break;
    }
  }

  /**
   * An explicit adType wins. Otherwise a missing size request means NATIVE, the INTERSTITIAL size
   * means INTERSTITIAL, and any other size means BANNER.
   */
  public final AdType getAdType() {
    if (adType != null) {
      return adType;
    }

    if (adSizeRequest == null) {
      return AdType.NATIVE;
    }

    if (adSizeRequest == AdSizeRequest.INTERSTITIAL) {
      return AdType.INTERSTITIAL;
    }

    return AdType.BANNER;
  }

  /**
   * Never delivers inline. The result is wrapped in a task and posted, so listeners run on the
   * chosen handler's thread after this call returns.
   */
  @Override
  public synchronized void postAdResult(final AdLoadResult adLoadResult) {
    Handler handler = isMainThread()
        ? mainHandler
        : threadHandler;

    handler.post(new PostAdResultTask(this, adLoadResult));
  }

  @Override
  public synchronized void postErrorResult(final AdErrorResult adErrorResult) {
    Handler handler = isMainThread()
        ? mainHandler
        : threadHandler;

    handler.post(new PostErrorTask(this, adErrorResult));
  }

  /**
   * Posts a {@link NotifyLoadedTask} to the main handler.
   */
  public final synchronized void notifyAdLoaded() {
    // Always uses mainHandler, regardless of the main-thread flag that the result posts check.
    mainHandler.post(new NotifyLoadedTask(this));
  }

  /**
   * Builds the request environment and starts an ad request.
   */
  public final void loadAd(String markup) {
    AdRequest request;
    try {
      request = new AdRequest(context, markup, placementId, adSize);
    } catch (AdException e) {
      AdErrorResult errorResult = new AdErrorResult(e.errorType, e.errorMessage);
      postErrorResult(errorResult);
      return;
    }

    RequestContext requestContext = new RequestContext(context, false);
    // Without a size request, the spec is null rather than a zero-sized spec.
    AdSizeSpec sizeSpec = adSizeRequest != null
        ? new AdSizeSpec(adSizeRequest.width, adSizeRequest.height)
        : null;
    // The DEFAULT mode sends no domain suffix. Any other mode sends its value.
    String useDomainSuffix = AdsEnvironment.mode != AdsEnvironment.Mode.DEFAULT
        ? AdsEnvironment.mode.value
        : null;
    String supportedAdNetworks = "";

    // The type comes from adSize through AdRequestType, not from this.adType. The network list is
    // computed once per type and reused from cachedTypes.
    AdType adType = AdRequestType.fromSize(this.adSize).getAdType();
    if (AdAdapterRegistry.cachedTypes.containsKey(adType)) {
      supportedAdNetworks = AdAdapterRegistry.cachedTypes.get(adType);
    } else {
      // Class names go into a set, so duplicates collapse, and the set's iteration order decides
      // the list order. Two matching entries A and B give "A,B," before trimming.
      Set<String> adapters = new HashSet<>();
      for (AdAdapterEntry entry : AdAdapterRegistry.entries) {
        if (entry.adType == adType) {
          adapters.add(entry.adapterClass.toString());
        }
      }

      StringBuilder networks = new StringBuilder();
      for (String network : adapters) {
        networks.append(network);
        networks.append(",");
      }

      // Drops the final comma, so "A,B," becomes "A,B". With no matching entries, the value stays
      // "".
      if (networks.length() > 0) {
        supportedAdNetworks = networks.substring(0, networks.length() - 1);
      }

      // The result is stored even when empty, so registry entries added later for this type are
      // not seen by later loads.
      AdAdapterRegistry.cachedTypes.put(adType, supportedAdNetworks);
    }

    int layoutFlags = requestFlags;
    // This local shadows the field: what reaches RequestEnvironment is the test-device flag, not
    // isTryOnHost.
    boolean recreated = AdsEnvironment.isTestDevice(context);
    boolean debug = AdsEnvironment.debug;
    int traceRate = AdConfigManager.getInstance(context)
        .get("stack_trace_sample_rate", 0);
    String stack = null;
    // With a sample rate of 10, nextFloat() < 0.1 attaches the stack about once per ten requests.
    // A rate of 0 or less never attaches one.
    if (traceRate > 0 && (new Random().nextFloat() < 1f / traceRate)) {
      StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();
      JSONArray array = new JSONArray();
      for (StackTraceElement element : traceElements) {
        array.put(element.toString());
      }
      stack = array.toString();
    }

    requestEnvironment = new RequestEnvironment(context,
                                                requestContext,
                                                placementId,
                                                sizeSpec,
                                                adSize,
                                                adCategory,
                                                useDomainSuffix,
                                                supportedAdNetworks,
                                                layoutFlags,
                                                recreated,
                                                debug,
                                                request,
                                                stack);

    final AdRequestHandler handler = adLoader;

    final RequestEnvironment environment = requestEnvironment;
    // Clears any earlier attempt before the new environment is evaluated.
    handler.reset();
    final NetworkType networkType = AdSdkUtils.networkType(handler.context);
    // Offline requests end here with NETWORK_ERROR, before throttling or the cache are consulted.
    if (networkType == NetworkType.NONE) {
      final AdErrorResult errorResult =
          new AdErrorResult(AdErrorType.NETWORK_ERROR, "No network connection");
      if (handler.listener != null) {
        ((AdController) handler.listener).postErrorResult(errorResult);
      }
    } else {
      // Stored before the throttle check, so a cached response or a denial still leaves this
      // environment pending on the loader.
      handler.pendingEnvironment = environment;
      ConnectivityLogger.log(handler.context);
      final String requestKey = RequestCache.keyOf(environment);
      boolean requestDenied = true;
      // A key never loaded before is always allowed. Otherwise the time since its last load is
      // compared with its stored timeout, or with a per-type default.
      if (RequestCache.lastLoadTimes.containsKey(requestKey)) {
        final long lastLoadTime = RequestCache.lastLoadTimes.get(requestKey);
        final AdRequestType requestType = environment.requestType;
        final long timeout;
        if (RequestCache.timeouts.containsKey(requestKey)) {
          timeout = RequestCache.timeouts.get(requestKey);
        } else {
          switch (requestType) {
            case BANNER:
              timeout = 15 * 1000;
              break;
            default:
              // The negative default makes any non-banner request allowed: elapsed time is at
              // least 0, which is always >= -1000.
              timeout = -1000;
              break;
          }
        }

        // For a banner whose last load was 10000 ms ago with no stored timeout, 10000 < 15000, so
        // the request is denied. At 15000 ms or more it is allowed.
        if (System.currentTimeMillis() - lastLoadTime >= timeout) {
          requestDenied = false;
        }
      } else {
        requestDenied = false;
      }

      if (!requestDenied) {
        // The network request runs on the shared executor. Returning here skips the final reset so
        // the pending environment survives.
        AdRequestHandler.executor.submit(new RequestTask(handler, environment));
        return;
      }

      // A throttled request is answered from the response cached under the same key, if there is
      // one.
      final String response = RequestCache.cachedResponses
          .get(RequestCache.keyOf(environment));

      if (response != null) {
        handler.handleCached(response);
        return;
      }

      // Throttled with nothing cached: LOAD_TOO_FREQUENTLY is reported with a null message.
      final AdErrorResult errorResult = new AdErrorResult(AdErrorType.LOAD_TOO_FREQUENTLY, null);

      if (handler.listener != null) {
        ((AdController) handler.listener).postErrorResult(errorResult);
      }
    }

    // Reached only on the offline and throttled-without-cache paths. The submit and cached paths
    // return earlier.
    handler.reset();
  }

  /**
   * Loads next ad adapter from ads pool.
   */
  public static void loadNextAdapter(final AdController controller) {
    // Cleared first so that callbacks still arriving from the previous adapter no longer match
    // currentAdapter.
    controller.currentAdapter = null;
    final AdPool adsPool = controller.adsPool;
    final AdPoolEntry entry;

    // index counts the entries already consumed. With three entries and index 0, entry 0 is taken
    // and index becomes 1. At index 3 the pool is exhausted.
    if (adsPool.index < adsPool.entries.size()) {
      adsPool.index++;
      entry = adsPool.entries.get(adsPool.index - 1);
    } else {
      entry = null;
    }

    // An exhausted pool reports NO_FILL and, for interstitials, queues the next timed reload.
    if (entry == null) {
      controller.adListener
          .onError(new AdErrorResult(AdErrorType.NO_FILL, ""));

      controller.scheduleReload();
    } else {
      final String adapterName = entry.adapterName;
      final AdAdapter adapter = AdAdapterRegistry.find(adapterName,
                                                       adsPool.definition.locale);
      // An unknown adapter name is logged and a loaded notification is posted to the main handler,
      // without setting currentAdapter or loadedAdapter.
      if (adapter == null) {
        Log.e(TAG, "Adapter does not exist: " + adapterName);
        controller.notifyAdLoaded();
      } else if (controller.getAdType() != adapter.getAdType()) {
        controller.adListener.onError(new AdErrorResult(AdErrorType.INTERNAL_ERROR, ""));
      } else {
        controller.currentAdapter = adapter;
        // Adapters read "data" as a JSONObject, "definition" as the AdDefinition, and
        // "requestTime" as a Long. The casts below depend on these types.
        final Map<String, Object> params = new HashMap<>();
        final AdDefinition definition = adsPool.definition;
        params.put("data", entry.data);
        params.put("definition", definition);
        params.put("placementId", controller.placementId);
        params.put("requestTime", definition.requestTime);
        if (controller.requestEnvironment == null) {
          final String message = "environment is empty";

          final AdErrorResult errorResult = new AdErrorResult(AdErrorType.UNKNOWN_ERROR,
                                                              message);
          controller.adListener.onError(errorResult);
        } else {
          final String defaultSponsoredText = "Sponsored";
          final AdType type = adapter.getAdType();
          switch (type) {
            case NATIVE:
            case NATIVE_BANNER:
              final NativeAd nativeAd = (NativeAd) adapter;

              // The same requestTime and entry go to both the timeout task and the load callback,
              // so both handle one attempt.
              final long requestTime = System.currentTimeMillis();
              NativeTimeoutTask timeoutTask =
                  new NativeTimeoutTask(controller, nativeAd, requestTime, entry);

              // The timeout is armed before load starts, so it covers a load that never calls
              // back. definition.timeout is used directly as the postDelayed delay in
              // milliseconds.
              controller.threadHandler
                  .postDelayed(timeoutTask, adsPool.definition.timeout);

              nativeAd.load(controller.context,
                            new NativeLoadCallback(controller,
                                                   timeoutTask,
                                                   requestTime,
                                                   entry),
                            controller.tracker,
                            params,
                            new NativeAdOptions());
              break;
            // The banner loader is set up inline. The adapter's own fields take the context,
            // tracker, callback and params instead of a load call.
            case BANNER: {
              final BannerAdAdapter bannerAdapter = (BannerAdAdapter) adapter;

              final BannerTimeoutTask bannerTimeoutTask =
                  new BannerTimeoutTask(controller, bannerAdapter);

              controller.threadHandler.postDelayed(bannerTimeoutTask,
                                                        adsPool.definition.timeout);
              final Context adContext = controller.context;
              final AdTracker tracker = controller.tracker;
              final BannerLoadCallback bannerCallback =
                  new BannerLoadCallback(controller, bannerTimeoutTask);
              final BannerAdLoader bannerLoader = (BannerAdLoader) bannerAdapter;
              bannerLoader.context = adContext;
              bannerLoader.tracker = tracker;
              bannerLoader.listener = bannerCallback;
              bannerLoader.params = params;
              final AdDefinition bannerDefinition =
                  (AdDefinition) bannerLoader.params.get("definition");
              // Resets results left from any earlier use of this adapter instance.
              bannerLoader.loadTime = 0L;
              bannerLoader.pendingResult = null;
              final WebAdData webAdData =
                  WebAdData.fromJson((JSONObject) bannerLoader.params.get("data"));
              // Blocked markup ends the attempt. If this adapter is still current, its timeout is
              // removed, it is destroyed and a loaded notification is posted.
              if (AdSdkUtils.isMarkupBlocked(bannerLoader.context, webAdData, bannerLoader.tracker)) {
                final BannerLoadCallback callback = (BannerLoadCallback) bannerLoader.listener;
                final AdController target = callback.controller;
                // A load that is no longer current is dropped without touching the controller.
                if (bannerLoader != target.currentAdapter) {
                  break;
                }
                target.threadHandler.removeCallbacks(callback.timeoutTask);
                callback.controller.destroyAdapter(bannerLoader);
                callback.controller.notifyAdLoaded();
                break;
              }
              // The field holds the listener strongly while the web view gets only a
              // WeakReference, so this field is what keeps the listener reachable.
              bannerLoader.webViewListener = new BannerWebViewListener(bannerLoader, webAdData);
              final WeakReference<AdWebView.Listener> reference =
                  new WeakReference<>(bannerLoader.webViewListener);
              bannerLoader.webView =
                  new AdWebView(bannerLoader.context, reference, bannerDefinition.webViewMode);
              bannerLoader.webView.setViewabilityParams(bannerDefinition.viewabilityThreshold,
                                                        bannerDefinition.viewabilityDuration);
              final BannerImpressionListener impressionListener =
                  new BannerImpressionListener(bannerLoader);
              final AdWebView webView = bannerLoader.webView;
              final ViewabilityChecker viewabilityChecker = webView.getViewabilityChecker();
              // Impressions are tracked through the web view's viewability checker, using the
              // threshold and duration set just above.
              bannerLoader.adTracker = new WebViewAdTracker(bannerLoader.context,
                                                            bannerLoader.tracker,
                                                            webView,
                                                            viewabilityChecker,
                                                            impressionListener);
              bannerLoader.adTracker.adData = webAdData;
              // The markup is loaded with the SDK base URL as origin and no history URL.
              bannerLoader.webView.loadDataWithBaseURL(AdSdkUtils.getBaseUrl(),
                                                       webAdData.markup,
                                                       "text/html",
                                                       "utf-8",
                                                       null);
              // This runs right after loadDataWithBaseURL queues the page, not after the page has
              // finished rendering.
              if (bannerLoader.listener != null) {
                final AdWebView loadedView = bannerLoader.webView;
                final BannerLoadCallback callback = (BannerLoadCallback) bannerLoader.listener;
                final AdController target = callback.controller;
                if (bannerLoader != target.currentAdapter) {
                  break;
                }
                // Success cancels the timeout before the adapters are swapped, so the timeout
                // cannot fire for an adapter that already loaded.
                target.threadHandler.removeCallbacks(callback.timeoutTask);
                final AdController owner = callback.controller;
                final AdAdapter oldAdapter = owner.loadedAdapter;
                owner.loadedAdapter = bannerLoader;
                owner.bannerView = loadedView;
                // Before start, the adapter itself is handed to the listener. After start, this is
                // a refresh: the new view is shown and the previously loaded adapter is destroyed.
                if (!owner.adStarted) {
                  callback.controller.adListener.show(bannerLoader);
                  break;
                }
                callback.controller.adListener.show(loadedView);
                callback.controller.destroyAdapter(oldAdapter);
              }
              break;
            }
            case INSTREAM:
              final InstreamAd instreamAd = (InstreamAd) adapter;
              // Instream loads get no timeout task here. Completion is left to
              // InstreamLoadCallback.
              final InstreamLoadCallback loadCallback = new InstreamLoadCallback(controller);

              instreamAd.load(controller.context,
                              loadCallback,
                              params,
                              controller.tracker,
                              controller.eventTypes);
              break;
            // The interstitial data takes one of three forms, checked in order: "markup" for web,
            // "video" for legacy native video, or anything else for native image, video or
            // carousel.
            case INTERSTITIAL: {
              final InterstitialAdAdapter interstitialAdapter = (InterstitialAdAdapter) adapter;

              final AdTimeoutTask timeoutRunnable =
                  new AdTimeoutTask(controller, interstitialAdapter);

              controller.threadHandler.postDelayed(timeoutRunnable,
                                                        adsPool.definition.timeout);

              final Context adContext = controller.context;
              final AdEventHandler eventHandler = new AdEventHandler(controller, timeoutRunnable);
              final AdTracker tracker = controller.tracker;
              final EnumSet<AdAssetType> eventTypes = controller.eventTypes;
              final DefaultInterstitialAdapter interstitial =
                  (DefaultInterstitialAdapter) interstitialAdapter;
              interstitial.context = adContext;
              interstitial.listener = eventHandler;
              interstitial.placementId = (String) params.get("placementId");
              interstitial.requestTime = (Long) params.get("requestTime");
              final JSONObject data = (JSONObject) params.get("data");
              final AdDefinition adDefinition = (AdDefinition) params.get("definition");
              if (data.has("markup")) {
                interstitial.viewType = AdViewType.INTERSTITIAL_WEB_VIEW;
                interstitial.webAdData = WebAdData.fromJson(data);
                // Blocked markup reports NO_FILL before any receiver is registered.
                if (AdSdkUtils.isMarkupBlocked(adContext, interstitial.webAdData, tracker)) {
                  eventHandler.onError(interstitial, AdError.NO_FILL);
                  break;
                }
                interstitial.eventReceiver = new InterstitialEventReceiver(adContext,
                                                                           interstitial.uniqueId,
                                                                           interstitial,
                                                                           interstitial.listener);
                interstitial.eventReceiver.register();
                final Map<String, String> properties = interstitial.webAdData.properties;
                // The "orientation" property must be an integer string: 0 means UNSPECIFIED, 2
                // means HORIZONTAL, and any other number means VERTICAL.
                if (properties.containsKey("orientation")) {
                  final int orientationValue = Integer.parseInt(properties.get("orientation"));
                  interstitial.orientation = orientationValue == 0
                      ? DefaultInterstitialAdapter.Orientation.UNSPECIFIED
                      : orientationValue == 2
                          ? DefaultInterstitialAdapter.Orientation.HORIZONTAL
                          : DefaultInterstitialAdapter.Orientation.VERTICAL;
                }
                // Web interstitials are ready at once. onLoaded runs synchronously, before this
                // method returns.
                interstitial.ready = true;
                if (interstitial.listener != null) {
                  ((AdEventHandler) interstitial.listener).onLoaded(interstitial);
                }
                break;
              }
              if (data.has("video")) {
                interstitial.viewType = AdViewType.INTERSTITIAL_OLD_NATIVE_VIDEO;
                interstitial.eventReceiver = new InterstitialEventReceiver(adContext,
                                                                           interstitial.uniqueId,
                                                                           interstitial,
                                                                           interstitial.listener);
                interstitial.eventReceiver.register();
                // Legacy video content gets its own NativeVideoAd. NativeVideoListener reports the
                // outcome for the interstitial.
                final NativeVideoAd videoAd = new NativeVideoAd();
                videoAd.load(adContext,
                             new NativeVideoListener(interstitial, videoAd),
                             params,
                             tracker,
                             eventTypes);
                break;
              }
              final AdInfo.Builder infoBuilder = new AdInfo.Builder();
              // Missing fields fall back to the org.json opt defaults: an empty string for title
              // and link, an empty icon URL, and "Sponsored" for the sponsored label.
              infoBuilder.title = data.optString("title");
              infoBuilder.iconUrl = data.optJSONObject("icon") != null
                  ? data.optJSONObject("icon").optString("url") : "";
              infoBuilder.adChoicesLinkUrl = data.optString("ad_choices_link_url");
              final JSONObject genericText = data.optJSONObject("generic_text");
              infoBuilder.sponsoredText = genericText == null
                  ? "Sponsored" : genericText.optString("sponsored", "Sponsored");
              final AdInfo adInfo = infoBuilder.build();
              final JSONObject layout = data.optJSONObject("layout");
              final AdLayout portrait =
                  AdLayout.fromJson(layout != null ? layout.optJSONObject("portrait") : null);
              final AdLayout landscape =
                  AdLayout.fromJson(layout != null ? layout.optJSONObject("landscape") : null);
              final AdLayoutConfig layoutConfig = new AdLayoutConfig(portrait, landscape);
              final int initialDelay = data.optInt("viewability_check_initial_delay", 0);
              final int checkInterval = data.optInt("viewability_check_interval", 1000);
              final String ct = data.optString("ct");
              final String requestId = data.optString("request_id", "");
              final JSONArray carousel = data.optJSONArray("carousel");
              final List<CarouselItem> items = new ArrayList<>();
              // Each carousel item is parsed on its own, and a bad item is reported and skipped.
              // Three items with one malformed give two. A missing or empty carousel parses the
              // whole data object as one item.
              if (carousel != null && carousel.length() > 0) {
                for (int i = 0; i < carousel.length(); i++) {
                  try {
                    items.add(CarouselItem.fromJson(carousel.getJSONObject(i)));
                  } catch (JSONException e) {
                    AdSdkUtils.reportError(adContext, "parsing", ErrorCategory.PARSING_ERROR, e);
                    e.printStackTrace();
                  }
                }
              } else {
                items.add(CarouselItem.fromJson(data));
              }
              interstitial.adDataBundle = new AdDataBundle(adInfo,
                                                           layoutConfig,
                                                           items,
                                                           ct,
                                                           requestId,
                                                           initialDelay,
                                                           checkInterval);
              // A null definition leaves adFlags at the bundle's default.
              if (adDefinition != null) {
                interstitial.adDataBundle.adFlags = adDefinition.adFlags;
              }
              // If every carousel item failed, NO_FILL is reported here, before any receiver is
              // registered.
              if (interstitial.adDataBundle.getItems().size() == 0) {
                ((AdEventHandler) interstitial.listener).onError(interstitial, AdError.NO_FILL);
                break;
              }
              // The receiver is registered before preloading starts, so events raised during
              // preloading reach the listener.
              interstitial.eventReceiver = new InterstitialEventReceiver(adContext,
                                                                         interstitial.uniqueId,
                                                                         interstitial,
                                                                         interstitial.listener);
              interstitial.eventReceiver.register();
              final MediaPreloader preloader;
              final PreloadCallback preloadCallback;
              // The first matching key picks the kind: "carousel" preloads the icon and every item
              // image, "video_url" preloads the first item's image and the icon, and any other
              // data gets images only.
              if (data.has("carousel")) {
                interstitial.viewType = AdViewType.INTERSTITIAL_NATIVE_CAROUSEL;
                preloader = new MediaPreloader(adContext);
                preloader.addImage(interstitial.adDataBundle.adInfo.iconUrl, -1, -1);
                final List<CarouselItem> carouselItems = interstitial.adDataBundle.getItems();
                // Carousel videos are preloaded only when VIDEO was requested and the item has a
                // non-empty URL.
                final boolean preloadVideo = eventTypes.contains(AdAssetType.VIDEO);
                for (CarouselItem item : carouselItems) {
                  final MediaInfo media = item.media;
                  preloader.addImage(media.imageUrl, media.imageWidth, media.imageHeight);
                  if (preloadVideo && !TextUtils.isEmpty(item.media.videoUrl)) {
                    preloader.addVideo(item.media.videoUrl);
                  }
                }
                preloadCallback = new CarouselPreloadCallback(interstitial, eventTypes);
              } else if (data.has("video_url")) {
                interstitial.viewType = AdViewType.INTERSTITIAL_NATIVE_VIDEO;
                preloader = new MediaPreloader(adContext);
                // get(0) cannot fail here, because empty item lists were rejected above.
                final MediaInfo media = interstitial.adDataBundle.getItems().get(0).media;
                preloader.addImage(media.imageUrl, media.imageWidth, media.imageHeight);
                preloader.addImage(interstitial.adDataBundle.adInfo.iconUrl, -1, -1);
                if (eventTypes.contains(AdAssetType.VIDEO)) {
                  preloader.addVideo(media.videoUrl);
                }
                preloadCallback = new VideoPreloadCallback(interstitial, eventTypes);
              } else {
                interstitial.viewType = AdViewType.INTERSTITIAL_NATIVE_IMAGE;
                preloader = new MediaPreloader(adContext);
                final MediaInfo media = interstitial.adDataBundle.getItems().get(0).media;
                preloader.addImage(media.imageUrl, media.imageWidth, media.imageHeight);
                preloader.addImage(interstitial.adDataBundle.adInfo.iconUrl, -1, -1);
                preloadCallback = new ImagePreloadCallback(interstitial);
              }
              preloader.load(preloadCallback);
              break;
            }
            // Rewarded content is parsed into a RewardedVideoConfig, and then either a playable
            // page or the video assets are preloaded.
            case REWARDED_VIDEO: {
              final Context adContext = controller.context;
              final RewardedLoadCallback rewardedCallback = new RewardedLoadCallback(controller);
              final boolean orientationLocked = controller.orientationLocked;
              final RewardedVideoAdapter rewardedAdapter = (RewardedVideoAdapter) adapter;
              rewardedAdapter.context = adContext;
              rewardedAdapter.listener = rewardedCallback;
              rewardedAdapter.ready = false;
              rewardedAdapter.placementId = (String) params.get("placementId");
              rewardedAdapter.requestTime = (Long) params.get("requestTime");
              final int adFlags = ((AdDefinition) params.get("definition")).adFlags;
              final String placement = rewardedAdapter.placementId;
              // The app id is the placement id up to its first underscore, so "111_222" gives
              // "111". An id with no underscore is used whole, and a null id gives "".
              rewardedAdapter.appId = placement != null ? placement.split("_")[0] : "";
              final JSONObject data = (JSONObject) params.get("data");
              final AdInfo.Builder infoBuilder = new AdInfo.Builder();
              infoBuilder.title = data.optString("advertiser_name");
              infoBuilder.iconUrl = data.optJSONObject("icon") != null
                  ? data.optJSONObject("icon").optString("url") : "";
              infoBuilder.adChoicesLinkUrl = data.optString("ad_choices_link_url");
              final JSONObject genericText = data.optJSONObject("generic_text");
              infoBuilder.sponsoredText = genericText != null
                  ? genericText.optString("sponsored", "Sponsored") : defaultSponsoredText;
              final AdInfo adInfo = infoBuilder.build();
              final TextContent.Builder textBuilder = new TextContent.Builder();
              textBuilder.title = data.optString("title");
              textBuilder.subtitle = data.optString("subtitle");
              textBuilder.body = data.optString("body");
              final TextContent textContent = textBuilder.build();
              final String command = data.optString("fbad_command");
              final String callToAction = data.optString("call_to_action");
              final ActionInfo action = new ActionInfo(command, callToAction);
              final JSONObject layout = data.optJSONObject("layout");
              final AdLayout portrait =
                  AdLayout.fromJson(layout != null ? layout.optJSONObject("portrait") : null);
              final AdLayout landscape =
                  AdLayout.fromJson(layout != null ? layout.optJSONObject("landscape") : null);
              final AdLayoutConfig layoutConfig = new AdLayoutConfig(portrait, landscape);
              final JSONObject playableData = data.optJSONObject("playable_data");
              final PlayableConfig playableConfig;
              if (playableData != null) {
                final String uri = playableData.optString("uri");
                // The playable skip time comes from the top-level "skippable_seconds", not from
                // playable_data, and defaults to 0.
                final int skippableSeconds = data.optInt("skippable_seconds", 0);
                final JSONObject playableText = playableData.optJSONObject("generic_text");
                final String playText = playableText != null
                    ? playableText.optString("rewarded_play_text", "Rewarded Play") : "Rewarded Play";
                playableConfig = new PlayableConfig(uri, skippableSeconds, playText);
              } else {
                playableConfig = null;
              }
              final MediaInfo.Builder mediaBuilder = new MediaInfo.Builder();
              mediaBuilder.videoUrl = data.optString("video_url");
              mediaBuilder.imageUrl = data.optJSONObject("image") != null
                  ? data.optJSONObject("image").optString("url") : "";
              mediaBuilder.skippableSeconds = data.optInt("skippable_seconds");
              mediaBuilder.videoDurationSeconds = data.optInt("video_duration_sec");
              mediaBuilder.playableConfig = playableConfig;
              final MediaInfo media = mediaBuilder.build();
              final byte[] endCardMarkup = AdSdkUtils.markupBytes(data.optString("end_card_markup"));
              final String activationCommand = data.optString("activation_command");
              final JSONArray endCardImages = data.optJSONArray("end_card_images");
              final List<String> imageUrls = new ArrayList<>();
              // Empty or missing image entries are dropped, so only usable URLs are preloaded
              // later.
              if (endCardImages != null) {
                for (int i = 0; i < endCardImages.length(); i++) {
                  final String imageUrl = endCardImages.optString(i);
                  if (!TextUtils.isEmpty(imageUrl)) {
                    imageUrls.add(imageUrl);
                  }
                }
              }
              final EndCardInfo endCard = new EndCardInfo(endCardMarkup, activationCommand, imageUrls);
              final String ct = data.optString("ct");
              rewardedAdapter.config = new RewardedVideoConfig(adInfo,
                                                               textContent,
                                                               action,
                                                               layoutConfig,
                                                               media,
                                                               endCard,
                                                               ct);
              final RewardedVideoConfig config = rewardedAdapter.config;
              config.adFlags = adFlags;
              // Content with neither a video URL nor playable data gets INTERNAL_ERROR, before any
              // receiver is registered.
              if (TextUtils.isEmpty(config.media.videoUrl)
                  && rewardedAdapter.config.media.playableConfig == null) {
                ((RewardedLoadCallback) rewardedAdapter.listener)
                    .onError(rewardedAdapter, AdError.INTERNAL_ERROR);
                break;
              }
              // Registered with the local broadcast registry before any preloading. The receiver
              // is tied to this adapter by its uniqueId.
              rewardedAdapter.receiver = new RewardedVideoReceiver(rewardedAdapter.uniqueId,
                                                                   rewardedAdapter,
                                                                   rewardedCallback);
              final LocalBroadcastRegistry registry =
                  LocalBroadcastRegistry.getInstance(rewardedAdapter.context);
              final RewardedVideoReceiver receiver = rewardedAdapter.receiver;
              registry.register(receiver, receiver.getIntentFilter());
              if (rewardedAdapter.config.media.playableConfig != null) {
                // With playable pre-caching disabled, the adapter is marked ready and handed to
                // the listener at once, without loading the page.
                if (AdConfigManager.getInstance(adContext)
                    .get("adnw_android_disable_playable_precache", false)) {
                  Log.d(RewardedVideoAdapter.TAG, "Playable Ads pre-caching is disabled.");
                  rewardedAdapter.ready = true;
                  final AdController owner =
                      ((RewardedLoadCallback) rewardedAdapter.listener).controller;
                  owner.loadedAdapter = rewardedAdapter;
                  owner.adListener.show(rewardedAdapter);
                  break;
                }
                // The page is fetched in an off-screen WebView with cache mode 1.
                // PlayableWebViewClient finishes the load and decides readiness.
                final WebView webView = new WebView(adContext);
                webView.getSettings().setCacheMode(1);
                webView.setWebViewClient(new PlayableWebViewClient(rewardedAdapter, orientationLocked));
                webView.loadUrl(rewardedAdapter.config.media.playableConfig.uri);
                break;
              }
              // Preload order: the video, the cover image at its declared size, the icon, and then
              // each end-card image. RewardedVideoCallback receives the preloader once loading
              // finishes.
              final MediaPreloader preloader = new MediaPreloader(adContext);
              preloader.addVideo(rewardedAdapter.config.media.videoUrl);
              final MediaInfo rewardedMedia = rewardedAdapter.config.media;
              preloader.addImage(rewardedMedia.imageUrl,
                                 rewardedMedia.imageWidth,
                                 rewardedMedia.imageHeight);
              preloader.addImage(rewardedAdapter.config.adInfo.iconUrl, -1, -1);
              for (String imageUrl : rewardedAdapter.config.endCard.getImageUrls()) {
                preloader.addImage(imageUrl, -1, -1);
              }
              preloader.load(new RewardedVideoCallback(rewardedAdapter, orientationLocked, preloader));
              break;
            }
            default:
              Log.e(TAG, "attempt unexpected adapter type");
              break;
          }
        }
      }
    }
  }

  /**
   * Fires tracking requests for the given urls.
   */
  public final void sendTrackingUrls(final List<String> urls,
                                     final Map<String, String> serviceParams) {
    if (urls == null || urls.isEmpty()) {
      return;
    }

    // One task per URL, each with the same serviceParams. A null or empty list sends nothing.
    for (final String url : urls) {
      new TrackingUrlTask(context, serviceParams, null).execute(url);
    }
  }

  /**
   * Destroys ad adapter.
   */
  public final void destroyAdapter(final AdAdapter adapter) {
    // A null adapter is tolerated, so callers can pass loadedAdapter before anything has loaded.
    if (adapter != null) {
      adapter.onDestroy();
    }
  }

  /**
   * Builds request delay parameters.
   */
  public final Map<String, String> buildDelayParams(final long requestTime) {
    final Map<String, String> params = new HashMap<>();
    // A request made 1500 ms ago gives "delay" = "1500". A requestTime in the future gives a
    // negative value.
    final long timeDelay = System.currentTimeMillis() - requestTime;
    params.put("delay", String.valueOf(timeDelay));
    return params;
  }

  /**
   * The static helpers below let other classes read or set controller state. Each setter only
   * assigns the field and returns the assigned value.
   */
  public static AdAdapter setLoadedAdapter(final AdController controller, final AdAdapter adapter) {
    controller.loadedAdapter = adapter;
    return adapter;
  }

  public static AdPool setAdsPool(final AdController controller, final AdPool adsPool) {
    controller.adsPool = adsPool;
    return adsPool;
  }

  /**
   * Returns a raw Map, so callers get the same "delay" entry without generic types.
   */
  public static Map buildDelayParams(final AdController controller, final long requestTime) {
    return controller.buildDelayParams(requestTime);
  }

  public static void scheduleReload(final AdController controller) {
    controller.scheduleReload();
  }

  public static void loadAd(final AdController controller, final String markup) {
    controller.loadAd(markup);
  }

  public static void sendTrackingUrls(final AdController controller,
                                      final List urls,
                                      final Map serviceParams) {
    controller.sendTrackingUrls(urls, serviceParams);
  }

  /**
   * Only changes the flag and neither posts nor removes reloadRunnable. The caller must keep
   * the flag in step with the handler.
   */
  public static boolean setReloadScheduled(final AdController controller,
                                                final boolean scheduled) {
    controller.reloadScheduled = scheduled;
    return scheduled;
  }

  public static void notifyAdLoaded(final AdController controller) {
    controller.notifyAdLoaded();
  }

  public static void destroyAdapter(final AdController controller, final AdAdapter adapter) {
    controller.destroyAdapter(adapter);
  }

  /**
   * Only changes the flag. Setting it false allows another startAd without destroying the current
   * adapter.
   */
  public static boolean setAdStarted(final AdController controller, final boolean started) {
    controller.adStarted = started;
    return started;
  }

  public static AdAdapter getCurrentAdapter(final AdController controller) {
    return controller.currentAdapter;
  }

  public static Handler getThreadHandler(final AdController controller) {
    return controller.threadHandler;
  }

  public static Context getContext(final AdController controller) {
    return controller.context;
  }

  public static RequestEnvironment getRequestEnvironment(final AdController controller) {
    return controller.requestEnvironment;
  }

  /**
   * The static form of cancelReload(). A no-op when no reload is pending.
   */
  public static void cancelReload(final AdController controller) {
    if (controller.reloadScheduled) {
      controller.threadHandler.removeCallbacks(controller.reloadRunnable);
      controller.reloadScheduled = false;
    }
  }

}

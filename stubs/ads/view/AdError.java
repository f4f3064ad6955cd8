// Stand-in for the ad SDK's public ad error (ads.view.AdError).
package ads.view;

import sdk.network.ads.render.request.AdErrorResult;
import sdk.network.ads.render.request.AdErrorType;

/** The error an ad's public listener gets: a code and a message. */
public class AdError {
  public static final AdError NETWORK_ERROR = of(AdErrorType.NETWORK_ERROR);
  public static final AdError NO_FILL = of(AdErrorType.NO_FILL);
  public static final AdError INTERNAL_ERROR = of(AdErrorType.INTERNAL_ERROR);
  public static final AdError PLAYBACK_ERROR = of(AdErrorType.PLAYBACK_ERROR);
  public static final AdError GENERIC = of(AdErrorType.UNKNOWN_ERROR);

  private final int errorCode;
  private final String errorMessage;

  public AdError(int errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  private static AdError of(AdErrorType type) {
    return new AdError(type.code, type.message);
  }

  /** The public error for a controller's error; an empty message falls back to the type's own. */
  public static AdError fromErrorInfo(AdErrorResult error) {
    String message = error.errorMessage;
    return new AdError(error.errorType.code,
        message == null || message.isEmpty() ? error.errorType.message : message);
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}

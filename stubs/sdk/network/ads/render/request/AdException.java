// Stand-in for the ad SDK's exception (sdk.network.ads.render.request.AdException).
package sdk.network.ads.render.request;

/** An ad error raised as an exception. */
public class AdException extends Exception {
  public final AdErrorType errorType;
  public final String errorMessage;

  public AdException(AdErrorType errorType, String errorMessage, Throwable cause) {
    super(errorMessage, cause);
    this.errorType = errorType;
    this.errorMessage = errorMessage;
  }
}

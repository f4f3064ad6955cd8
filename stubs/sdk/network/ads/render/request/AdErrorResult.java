// Stand-in for the ad SDK's error result (sdk.network.ads.render.request.AdErrorResult).
package sdk.network.ads.render.request;

/** An error a request or adapter ends with, as handed to the controller's listener. */
public class AdErrorResult {
  public final AdErrorType errorType;
  public final String errorMessage;

  public AdErrorResult(AdErrorType errorType, String errorMessage) {
    this.errorType = errorType;
    this.errorMessage = errorMessage;
  }
}

// Stand-in for the ad SDK's error report (sdk.network.ads.render.logging.ErrorReport).
package sdk.network.ads.render.logging;

public class ErrorReport {
  public final Throwable error;
  public final String message;

  private ErrorReport(Throwable error, String message) {
    this.error = error;
    this.message = message;
  }

  public static ErrorReport create(Throwable error, String message) {
    return new ErrorReport(error, message);
  }
}

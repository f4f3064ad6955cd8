// Stand-in for the ad SDK's error types (sdk.network.ads.render.request.AdErrorType).
package sdk.network.ads.render.request;

/** Error kinds with their code and default message. */
public enum AdErrorType {
  NETWORK_ERROR(1, "Network Error"),
  NO_FILL(2, "No Fill"),
  LOAD_TOO_FREQUENTLY(3, "Ad was re-loaded too frequently"),
  INTERNAL_ERROR(4, "Internal Error"),
  UNKNOWN_ERROR(5, "Unknown Error"),
  PLAYBACK_ERROR(6, "Playback Error"),
  AD_ALREADY_STARTED(7, "Ad already started"),
  NO_ADAPTER_ON_START(8, "No adapter on start"),
  NO_ADAPTER_ON_LOAD(9, "No adapter on load"),
  LOAD_CALLED_WHILE_SHOWING_AD(10, "Load called while showing an ad"),
  INTERSTITIAL_CONTROLLER_IS_NULL(11, "Interstitial controller is null");

  public final int code;
  public final String message;

  AdErrorType(int code, String message) {
    this.code = code;
    this.message = message;
  }
}

// Stand-in for the ad SDK's error categories (sdk.network.ads.render.util.errors.ErrorCategory).
package sdk.network.ads.render.util.errors;

public enum ErrorCategory {
  API_START_ERROR, API_ALREADY_STARTED, PARSING_ERROR
}

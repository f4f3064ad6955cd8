// Stand-in for the ad SDK's native ad options (sdk.network.ads.NativeAdOptions).
package sdk.network.ads;

/** Options handed to a native adapter's load; the stand-in has none. */
public class NativeAdOptions {
}

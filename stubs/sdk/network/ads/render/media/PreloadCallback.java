// Stand-in for the ad SDK's preload callback (sdk.network.ads.render.media.PreloadCallback).
package sdk.network.ads.render.media;

/** Told when media could not be preloaded. */
public interface PreloadCallback {
  void onError();
}

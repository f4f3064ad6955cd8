// Stand-in for the ad SDK's load result (sdk.network.ads.render.loader.AdLoadResult).
package sdk.network.ads.render.loader;

import sdk.network.ads.render.pool.AdPool;

/** A server answer: the pool of adapters to try. The stand-in has no server, so none is made. */
public class AdLoadResult {
  public AdPool pool;
}

// Stand-in for the ad SDK's adapter pool (sdk.network.ads.render.pool.AdPool).
package sdk.network.ads.render.pool;

import java.util.ArrayList;
import java.util.List;

/** The adapters a server answer lists, walked in order; index counts the entries taken. */
public class AdPool {
  public AdDefinition definition;
  public final List<AdPoolEntry> entries = new ArrayList<>();
  public int index;
}

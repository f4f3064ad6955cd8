// Stand-in for the ad SDK's layout pair (sdk.network.ads.render.adapters.model.AdLayoutConfig).
package sdk.network.ads.render.adapters.model;

import java.io.Serializable;

public class AdLayoutConfig implements Serializable {
  public final AdLayout portrait;
  public final AdLayout landscape;

  public AdLayoutConfig(AdLayout portrait, AdLayout landscape) {
    this.portrait = portrait;
    this.landscape = landscape;
  }
}

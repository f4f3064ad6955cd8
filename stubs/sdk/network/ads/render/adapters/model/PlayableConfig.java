// Stand-in for the ad SDK's playable ad data (sdk.network.ads.render.adapters.model.PlayableConfig).
package sdk.network.ads.render.adapters.model;

import java.io.Serializable;

public class PlayableConfig implements Serializable {
  public final String uri;
  public final int skippableSeconds;
  public final String playText;

  public PlayableConfig(String uri, int skippableSeconds, String playText) {
    this.uri = uri;
    this.skippableSeconds = skippableSeconds;
    this.playText = playText;
  }
}

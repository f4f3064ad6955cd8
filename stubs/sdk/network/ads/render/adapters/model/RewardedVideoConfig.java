// Stand-in for the ad SDK's rewarded ad data (sdk.network.ads.render.adapters.model.RewardedVideoConfig).
package sdk.network.ads.render.adapters.model;

import java.io.Serializable;

public class RewardedVideoConfig implements Serializable {
  public final AdInfo adInfo;
  public final TextContent text;
  public final ActionInfo action;
  public final AdLayoutConfig layoutConfig;
  public final MediaInfo media;
  public final EndCardInfo endCard;
  public final String ct;
  public int adFlags;

  public RewardedVideoConfig(AdInfo adInfo, TextContent text, ActionInfo action,
      AdLayoutConfig layoutConfig, MediaInfo media, EndCardInfo endCard, String ct) {
    this.adInfo = adInfo;
    this.text = text;
    this.action = action;
    this.layoutConfig = layoutConfig;
    this.media = media;
    this.endCard = endCard;
    this.ct = ct;
  }
}

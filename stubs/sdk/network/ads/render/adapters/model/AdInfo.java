// Stand-in for the ad SDK's advertiser info (sdk.network.ads.render.adapters.model.AdInfo).
package sdk.network.ads.render.adapters.model;

import java.io.Serializable;

public class AdInfo implements Serializable {
  public static class Builder {
    public String title;
    public String iconUrl;
    public String adChoicesLinkUrl;
    public String sponsoredText;

    public AdInfo build() {
      return new AdInfo(this);
    }
  }

  public final String title;
  public final String iconUrl;
  public final String adChoicesLinkUrl;
  public final String sponsoredText;

  private AdInfo(Builder builder) {
    title = builder.title;
    iconUrl = builder.iconUrl;
    adChoicesLinkUrl = builder.adChoicesLinkUrl;
    sponsoredText = builder.sponsoredText;
  }
}

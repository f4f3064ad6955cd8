// Stand-in for the ad SDK's ad texts (sdk.network.ads.render.adapters.model.TextContent).
package sdk.network.ads.render.adapters.model;

import java.io.Serializable;

public class TextContent implements Serializable {
  public static class Builder {
    public String title;
    public String subtitle;
    public String body;

    public TextContent build() {
      return new TextContent(this);
    }
  }

  public final String title;
  public final String subtitle;
  public final String body;

  private TextContent(Builder builder) {
    title = builder.title;
    subtitle = builder.subtitle;
    body = builder.body;
  }
}

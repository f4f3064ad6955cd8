// Stand-in for the ad SDK's end card (sdk.network.ads.render.adapters.model.EndCardInfo).
package sdk.network.ads.render.adapters.model;

import java.io.Serializable;
import java.util.List;

/** The card shown after a rewarded video: markup, its command and images. */
public class EndCardInfo implements Serializable {
  public final byte[] markup;
  public final String activationCommand;
  private final List<String> imageUrls;
  public byte[] cachedData;

  public EndCardInfo(byte[] markup, String activationCommand, List<String> imageUrls) {
    this.markup = markup;
    this.activationCommand = activationCommand;
    this.imageUrls = imageUrls;
  }

  public List<String> getImageUrls() {
    return imageUrls;
  }
}

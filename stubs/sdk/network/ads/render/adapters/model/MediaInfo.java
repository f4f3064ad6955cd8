// Stand-in for the ad SDK's ad media (sdk.network.ads.render.adapters.model.MediaInfo).
package sdk.network.ads.render.adapters.model;

import java.io.Serializable;

/** An ad's image and video; sizes of -1 are unknown. */
public class MediaInfo implements Serializable {
  public static class Builder {
    public String imageUrl;
    public int imageWidth = -1;
    public int imageHeight = -1;
    public String videoUrl;
    public int skippableSeconds;
    public int videoDurationSeconds;
    public PlayableConfig playableConfig;

    public MediaInfo build() {
      return new MediaInfo(this);
    }
  }

  public final String imageUrl;
  public final int imageWidth;
  public final int imageHeight;
  public final String videoUrl;
  public final int skippableSeconds;
  public final int videoDurationSeconds;
  public final PlayableConfig playableConfig;

  private MediaInfo(Builder builder) {
    imageUrl = builder.imageUrl;
    imageWidth = builder.imageWidth;
    imageHeight = builder.imageHeight;
    videoUrl = builder.videoUrl;
    skippableSeconds = builder.skippableSeconds;
    videoDurationSeconds = builder.videoDurationSeconds;
    playableConfig = builder.playableConfig;
  }
}

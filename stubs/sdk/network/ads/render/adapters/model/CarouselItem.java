// Stand-in for the ad SDK's carousel item (sdk.network.ads.render.adapters.model.CarouselItem).
package sdk.network.ads.render.adapters.model;

import java.io.Serializable;

import org.json.JSONObject;

/** One card of a native interstitial: its media. */
public class CarouselItem implements Serializable {
  public final MediaInfo media;

  private CarouselItem(MediaInfo media) {
    this.media = media;
  }

  public static CarouselItem fromJson(JSONObject data) {
    MediaInfo.Builder builder = new MediaInfo.Builder();
    JSONObject image = data.optJSONObject("image");
    if (image != null) {
      builder.imageUrl = image.optString("url");
      builder.imageWidth = image.optInt("width", -1);
      builder.imageHeight = image.optInt("height", -1);
    }
    builder.videoUrl = data.optString("video_url");
    return new CarouselItem(builder.build());
  }
}

// Stand-in for the ad SDK's media preloader (sdk.network.ads.render.media.MediaPreloader).
package sdk.network.ads.render.media;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Collects the media of an ad. The stand-in fetches nothing over the network, so a load fails. */
public class MediaPreloader {
  public final List<String> urls = new ArrayList<>();

  public MediaPreloader(Context context) {
  }

  public void addImage(String url, int width, int height) {
    urls.add(url);
  }

  public void addVideo(String url) {
    urls.add(url);
  }

  public void load(PreloadCallback callback) {
    callback.onError();
  }
}

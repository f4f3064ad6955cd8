// Stand-in for the ad SDK's ad layout (sdk.network.ads.render.adapters.model.AdLayout).
package sdk.network.ads.render.adapters.model;

import java.io.Serializable;

import org.json.JSONObject;

/** The layout of a full-screen ad for one orientation, kept as its JSON text. */
public class AdLayout implements Serializable {
  public final String json;

  private AdLayout(String json) {
    this.json = json;
  }

  public static AdLayout fromJson(JSONObject object) {
    return object == null ? null : new AdLayout(object.toString());
  }
}

// Stand-in for the ad SDK's loader that takes a priority (ads.render.loader.PriorityLoader).
package ads.render.loader;

import java.util.Map;

public interface PriorityLoader extends Loader {
    void load(String placementId, Map<String, String> params, String type, LoadPriority priority);
}

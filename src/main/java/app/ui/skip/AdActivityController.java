/*
 * Holds the state of one ad activity showing: context, listener, reporter, loader, orientation,
 * and the audio and finishing flags. The listener classes in this package write these flags. A
 * static concurrent map, shared by every instance, links each controller's random instance id to
 * the ActiveAd it shows. removeActivity drops entries by identity, and onDestroy releases the
 * loader.
 */
package app.ui.skip;

import ads.render.tracking.Viewability;
import ads.render.ui.reporting.ImpressionReporter;
import ads.render.video.ActiveAd;
import android.content.Context;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Keeps the shown {@link AdOverlay} instances by controller id
 */
public class AdActivityController extends Component {
    public enum Orientation { UNSPECIFIED, VERTICAL, HORIZONTAL }

    /**
     * Keys are controller instanceId values, so each controller holds at most one entry and a
     * later put replaces it.
     */
    public static final ConcurrentMap<String, ActiveAd> activeActivities =
            new ConcurrentHashMap<>();

    public final String instanceId = UUID.randomUUID().toString();

    public Context context;
    public ControllerListener listener;
    public ImpressionReporter reporter;
    public String placementId;

    public Viewability viewability;
    public long startTime;

    public AdState state;
    public AdLoader loader;

    public boolean audioEnabled;
    public boolean finishing = false;
    public AdActivityController.Orientation orientation = AdActivityController.Orientation.UNSPECIFIED;

    /**
     * Compares by reference rather than equals and removes every key mapped to that view. Removing
     * while iterating a ConcurrentHashMap entry set throws no ConcurrentModificationException.
     */
    public static void removeActivity(ActiveAd view) {
        for (Map.Entry<String, ActiveAd> activity : activeActivities.entrySet()) {
            if (activity.getValue() == view) {
                activeActivities.remove(activity.getKey());
            }
        }
    }

    @Override
    public void onDestroy() {
        // The loader may never have been assigned, so a null loader is skipped.
        if (loader != null) {
            loader.release();
        }
    }
}

/*
 * Carries a video player together with its context, loader, ad holder, listeners, extra data,
 * start position and a pending action type. On destroy it tears the player down.
 */
package app.ui.skip;

import ads.render.event.ActionSpec;
import ads.render.loader.Loader;
import ads.render.video.player.VideoPlayer;
import android.content.Context;

import java.util.Map;

/**
 * Holds a {@link VideoPlayer} and its listener
 */
public class VideoAdView extends Component {
    public static final String TAG = "B";

    public VideoPlayer player;
    public Context context;
    public Loader requester;
    public AdHolder adHolder;
    public AdListener adListener;

    public Map<String, Object> extraData;

    public long startPosition;
    public VideoPlayer.PlayerListener playerListener;
    public ActionSpec.ActionType pendingAction;

    @Override
    public void onDestroy() {
        // player and playerListener are cleared together, so a second onDestroy does nothing. When
        // there is no player, playerListener is left as it is.
        if (player != null) {
            player.destroy();
            player = null;
            playerListener = null;
        }
    }
}

// Stand-in for the ad SDK's listener of a full-screen ad's interactions (ads.view.AdInteractionListener).
package ads.view;

import android.view.View;

import app.ui.skip.AdHost;

public interface AdInteractionListener {
    void onInflated(AdHost host, View view);

    void onLoad(AdHost host);

    void onPause(AdHost host);

    void onDismiss(AdHost host);

    void onError(AdHost host);

    void onFinish(AdHost host, AdError error);
}

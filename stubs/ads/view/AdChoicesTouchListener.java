// Stand-in for the ad SDK's touch handler of AdChoicesView (ads.view.AdChoicesTouchListener): the
// first tap shows the label, a tap on the shown label opens the AdChoices link.
package ads.view;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

public class AdChoicesTouchListener implements View.OnTouchListener {
    public final AdChoicesView view;
    public final NativeAdWrapper ad;

    public AdChoicesTouchListener(AdChoicesView view, NativeAdWrapper ad) {
        this.view = view;
        this.ad = ad;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (!AdChoicesView.isCollapsed(view)) {
            AdChoicesView.expandView(view);
        } else if (ad.adData.hasAdChoices() && ad.adData.choicesInfo.isValid()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.adData.choicesInfo.link));
            view.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return true;
    }
}

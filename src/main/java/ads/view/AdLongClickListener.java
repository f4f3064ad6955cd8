package ads.view;

import android.view.View;

public class AdLongClickListener implements View.OnLongClickListener {
    public final BannerListener parent;

    public AdLongClickListener(final BannerListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onLongClick(final View v) {
        // Sizes the checker to the current ad content, then toggles it on or off. The helper
        // exists only after show(View) ran on a supported device.
        BannerView.getViewabilityHelper(parent.bannerView).setBounds(0, 0, BannerView.getAdContent(parent.bannerView).getWidth(), BannerView.getAdContent(parent.bannerView).getHeight());
        BannerView.getViewabilityHelper(parent.bannerView).setEnabled(!BannerView.getViewabilityHelper(parent.bannerView).enabled);
        // Returning true consumes the long click.
        return true;
    }
}

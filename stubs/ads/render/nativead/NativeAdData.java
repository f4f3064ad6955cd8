// Stand-in for the ad SDK's data of a loaded native ad (ads.render.nativead.NativeAdData).
package ads.render.nativead;

import android.net.Uri;
import android.widget.ImageView;

public class NativeAdData {
    public String title;
    public String body;
    public String socialContext;
    public String callToAction;
    public String sponsoredText;
    public ChoicesInfo choicesInfo;
    public VideoAsset videoAsset;
    public VideoSettings videoSettings;
    public boolean viewable;

    public boolean hasAdChoices() {
        return choicesInfo != null;
    }

    public boolean hasCallToAction() {
        return callToAction != null && !callToAction.isEmpty();
    }

    public VideoAsset getVideoAsset() {
        return videoAsset;
    }

    public VideoSettings getVideoSettings() {
        return videoSettings;
    }

    public void setViewable(boolean viewable, boolean fromIcon) {
        this.viewable = viewable;
    }

    /** Shows a local (file or content) icon; nothing is fetched from the network. */
    public static void loadIcon(AdChoicesIcon icon, ImageView view) {
        if (icon.url != null) {
            view.setImageURI(Uri.parse(icon.url));
        }
    }

    public static class ChoicesInfo {
        public String text;
        public String link;
        public AdChoicesIcon icon;

        public boolean isValid() {
            return link != null;
        }

        public String getText() {
            return text;
        }

        public AdChoicesIcon getIcon() {
            return icon;
        }
    }

    public static class VideoAsset {
        public String url;
    }

    public static class VideoSettings {
        public boolean autoplay;
    }
}

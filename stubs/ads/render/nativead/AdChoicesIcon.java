// Stand-in for the ad SDK's AdChoices icon of a native ad (ads.render.nativead.AdChoicesIcon).
package ads.render.nativead;

public class AdChoicesIcon {
    public String url;
    public int width;
    public int height;
}

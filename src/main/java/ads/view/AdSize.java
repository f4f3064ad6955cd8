/*
 * Immutable width and height pair, built from an AdSizeRequest and mapped back to one by
 * toEnumSize. equals and hashCode compare only the two dimensions, so separately created instances
 * of the same size are equal.
 */
package ads.view;

import java.io.Serializable;

import sdk.network.ads.render.request.AdSizeRequest;

public class AdSize implements Serializable{
    public final int width;
    public final int height;

    public static final AdSize INTERSTITIAL;
    public static final AdSize BANNER_HEIGHT_50;

    // Only INTERSTITIAL and BANNER_HEIGHT_50 are kept; the other sizes are created and discarded
    static {
        new AdSize(AdSizeRequest.BANNER_320_50);
        INTERSTITIAL = new AdSize(AdSizeRequest.INTERSTITIAL);
        BANNER_HEIGHT_50 = new AdSize(AdSizeRequest.BANNER_HEIGHT_50);
        new AdSize(AdSizeRequest.BANNER_HEIGHT_90);
        new AdSize(AdSizeRequest.RECTANGLE_HEIGHT_250);
    }

    public AdSize(AdSizeRequest type) {
        this.width = type.width;
        this.height = type.height;
    }

    /**
     * Checks the known requests in a fixed order and returns the first whose width and height both
     * match. If two requests share dimensions, the earlier one wins. Returns null when nothing
     * matches.
     */
    public AdSizeRequest toEnumSize() {
        if (AdSizeRequest.INTERSTITIAL.width == width && AdSizeRequest.INTERSTITIAL.height == height) {
            return AdSizeRequest.INTERSTITIAL;
        } else if (AdSizeRequest.BANNER_320_50.width == width && AdSizeRequest.BANNER_320_50.height == height) {
            return AdSizeRequest.BANNER_320_50;
        } else if (AdSizeRequest.BANNER_HEIGHT_50.width == width && AdSizeRequest.BANNER_HEIGHT_50.height == height) {
            return AdSizeRequest.BANNER_HEIGHT_50;
        } else if (AdSizeRequest.BANNER_HEIGHT_90.width == width && AdSizeRequest.BANNER_HEIGHT_90.height == height) {
            return AdSizeRequest.BANNER_HEIGHT_90;
        } else if (AdSizeRequest.RECTANGLE_HEIGHT_250.width == width && AdSizeRequest.RECTANGLE_HEIGHT_250.height == height) {
            return AdSizeRequest.RECTANGLE_HEIGHT_250;
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class comparison means a subclass instance never equals an AdSize.
        if (o == null || AdSize.class != o.getClass()) {
            return false;
        }

        AdSize adSize = (AdSize) o;

        if (width != adSize.width) {
            return false;
        }
        return height == adSize.height;
    }

    @Override
    public int hashCode() {
        // Combines the dimensions as 31 * width + height; for example, 320x50 hashes to 9970.
        int result = width;
        result = 31 * result + height;
        return result;
    }
}

package ads.view;

import java.io.Serializable;

import ads.render.core.AdSizeType;

/**
 * A size is only its width and height: equality, hashing and serialized state all use these two
 * ints.
 */
public class AdSize implements Serializable{
    public final int width;
    public final int height;

    public static final AdSize INTERSTITIAL;
    public static final AdSize BANNER_HEIGHT_50;

    // Only INTERSTITIAL and BANNER_HEIGHT_50 are kept; the other sizes are created and discarded
    static {
        new AdSize(AdSizeType.BANNER_320_50);
        INTERSTITIAL = new AdSize(AdSizeType.INTERSTITIAL);
        BANNER_HEIGHT_50 = new AdSize(AdSizeType.BANNER_HEIGHT_50);
        new AdSize(AdSizeType.BANNER_HEIGHT_90);
        new AdSize(AdSizeType.RECTANGLE_HEIGHT_250);
    }

    public AdSize(AdSizeType type) {
        this.width = type.width;
        this.height = type.height;
    }

    /**
     * Matches dimensions in a fixed order and returns the first type that fits, or null when no
     * type has these dimensions.
     */
    public AdSizeType toEnumSize() {
        if (AdSizeType.INTERSTITIAL.width == width && AdSizeType.INTERSTITIAL.height == height) {
            return AdSizeType.INTERSTITIAL;
        } else if (AdSizeType.BANNER_320_50.width == width && AdSizeType.BANNER_320_50.height == height) {
            return AdSizeType.BANNER_320_50;
        } else if (AdSizeType.BANNER_HEIGHT_50.width == width && AdSizeType.BANNER_HEIGHT_50.height == height) {
            return AdSizeType.BANNER_HEIGHT_50;
        } else if (AdSizeType.BANNER_HEIGHT_90.width == width && AdSizeType.BANNER_HEIGHT_90.height == height) {
            return AdSizeType.BANNER_HEIGHT_90;
        } else if (AdSizeType.RECTANGLE_HEIGHT_250.width == width && AdSizeType.RECTANGLE_HEIGHT_250.height == height) {
            return AdSizeType.RECTANGLE_HEIGHT_250;
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals an AdSize.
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
        // For example, 320x50 hashes to 31*320+50 = 9970.
        int result = width;
        result = 31 * result + height;
        return result;
    }
}

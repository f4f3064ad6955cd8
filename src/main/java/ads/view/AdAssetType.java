/*
 * Lists the asset kinds an ad load can ask for.
 */
package ads.view;

import java.util.EnumSet;

public enum AdAssetType {
    NONE, ICON, IMAGE, VIDEO;

    static {
        EnumSet.allOf(AdAssetType.class);
    }
}

// Host gap, not app code: Robolectric 4.18.1's wallpaper shadow names this Android 16 type in its
// method signatures, so on SDK 35 (which lacks it) the first use of WallpaperManager fails with
// NoClassDefFoundError. Giving the name lets the shadow load; SDK 35 paths never use it.
package android.app.wallpaper;

public final class WallpaperDescription {
}

package android.app.wallpaper;

/**
 * Robolectric 4.18's WallpaperManager shadow names this Android 16 class in its methods; the
 * Android 15 host lacks it, and WallpaperManager then fails to load. Its name is all that is needed.
 */
public final class WallpaperDescription {
}

package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its methods, and android-all
 * for SDK 35 lacks it, so the shadow cannot load without it. Nothing uses it.
 */
public final class WallpaperDescription {
}

package android.app.wallpaper;

/**
 * Test-scope stand-in for Android 16's WallpaperDescription: Robolectric 4.18.1's WallpaperManager
 * shadow names it in its signatures, and SDK 35 has no such class.
 */
public final class WallpaperDescription {
}

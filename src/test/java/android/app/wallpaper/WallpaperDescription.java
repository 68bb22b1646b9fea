package android.app.wallpaper;

/**
 * A class of API 36 that Robolectric 4.18.1's WallpaperManager shadow names; SDK 35 lacks it, so
 * the shadow fails to load without this empty one. A fix for the test host, not for the app.
 */
public class WallpaperDescription {
}

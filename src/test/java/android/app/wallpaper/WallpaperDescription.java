/*
 * Only its presence on the test classpath matters; the private constructor leaves nothing to
 * create or call.
 */
package android.app.wallpaper;

/**
 * Test host fix: Robolectric 4.18.1's shadow of WallpaperManager names this SDK 36 class in its
 * method signatures, so on SDK 35 (android-all 15) WallpaperManager can't load without it. Never
 * instantiated.
 */
public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}

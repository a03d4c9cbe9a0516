/*
 * MainActivity.setWallpaper turns each value into the home flag, the lock flag, or a plain call
 * for both.
 */
package enums;

/**
 * The screen a wallpaper is applied to.
 */
public enum WallpaperMode {
    KEY_HOME_AND_LOCK_SCREEN,
    KEY_HOME_SCREEN,
    KEY_LOCK_SCREEN
}

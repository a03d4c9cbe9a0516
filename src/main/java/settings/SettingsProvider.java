/*
 * Stores the auto changer's choices in one private SharedPreferences file and reads them back with
 * defaults. Enum settings are saved under their constant name. readEnum returns a default when
 * nothing is saved or when the saved name matches no constant. Saving an album also resets the
 * position to 0, so the album and its index change together. One instance is shared, and it is
 * built on the application context.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import enums.DelayConfig;
import enums.WallpaperMode;

/**
 * The auto changer's settings: interval, target screen, album and the position reached in it.
 */
public class SettingsProvider {
    private static final String PREFERENCES = "auto_wallpaper_settings";
    private static final String KEY_INTERVAL = "interval";
    private static final String KEY_WALLPAPER_MODE = "wallpaper_mode";
    private static final String KEY_FOLDER_NAME = "folder_name";
    private static final String KEY_AUTO_INDEX = "auto_index";

    private static SettingsProvider instance;

    private final Context context;
    private final SharedPreferences preferences;

    private SettingsProvider(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized SettingsProvider getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so the shared instance
            // never holds on to an activity.
            instance = new SettingsProvider(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The saved interval, one minute until one is saved.
     */
    public DelayConfig getInterval() {
        return readEnum(DelayConfig.class, KEY_INTERVAL, DelayConfig.KEY_1_MIN);
    }

    public void setInterval(DelayConfig interval) {
        // apply() writes to disk in the background, but the next get already sees the new value in
        // memory.
        preferences.edit().putString(KEY_INTERVAL, interval.name()).apply();
    }

    /**
     * The saved target screen, home and lock screen until one is saved.
     */
    public WallpaperMode getWallpaperMode() {
        return readEnum(WallpaperMode.class, KEY_WALLPAPER_MODE, WallpaperMode.KEY_HOME_AND_LOCK_SCREEN);
    }

    public void setWallpaperMode(WallpaperMode mode) {
        preferences.edit().putString(KEY_WALLPAPER_MODE, mode.name()).apply();
    }

    /**
     * The album the changer takes its wallpapers from, null until one is saved.
     */
    public String getFolderName() {
        return preferences.getString(KEY_FOLDER_NAME, null);
    }

    /**
     * Saving an album starts it from its first image.
     */
    public void setFolderName(String folderName) {
        // Both keys go in one edit and are committed together, so a new album is never read with
        // the previous album's index.
        preferences.edit().putString(KEY_FOLDER_NAME, folderName).putInt(KEY_AUTO_INDEX, 0).apply();
    }

    public int getAutoIndex() {
        // 0 means the album's first image; this is also what an unset index reads as.
        return preferences.getInt(KEY_AUTO_INDEX, 0);
    }

    public void setAutoIndex(int index) {
        preferences.edit().putInt(KEY_AUTO_INDEX, index).apply();
    }

    /**
     * The device's real screen height in pixels.
     */
    public int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics includes the system bars. The resources' metrics are used only when no
        // window manager is returned.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        return metrics.heightPixels;
    }

    private <T extends Enum<T>> T readEnum(Class<T> type, String key, T fallback) {
        String name = preferences.getString(key, null);
        if (name == null) {
            return fallback;
        }
        try {
            // A saved name that matches no constant throws IllegalArgumentException, and the catch
            // returns the fallback.
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}

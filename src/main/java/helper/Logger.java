/*
 * Writes debug and warning messages through android.util.Log under one fixed tag.
 */
package helper;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class Logger {
    private static final String TAG = "WallpaperChanger";
    private static Logger instance;

    public static synchronized Logger getInstance() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public void log(String message) {
        // Here message is a String, so String.valueOf picks the Object form and a null becomes
        // "null" before Log sees it.
        Log.d(TAG, String.valueOf(message));
    }

    public void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}

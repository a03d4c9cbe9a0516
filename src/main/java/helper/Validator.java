/*
 * Holds the shared string checks: non-blank tests, file-name cleaning and display capitalisation.
 * It also builds the version and device text used elsewhere, such as in feedback mail.
 */
package helper;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

import mel.changer.wallpaper.BuildConfig;

/**
 * String checks and the few strings the app builds about itself.
 */
public class Validator {
    private static Validator instance;

    public static synchronized Validator getInstance() {
        if (instance == null) {
            instance = new Validator();
        }
        return instance;
    }

    /**
     * True for a string with at least one non-blank character.
     */
    public boolean isValid(String value) {
        // Whitespace-only strings count as empty, so "  " is not valid.
        return value != null && !value.trim().isEmpty();
    }

    /**
     * Makes a safe file name: lower case, and every character other than a-z, 0-9 and '_' becomes
     * '_'.
     */
    public String toFileName(String value) {
        if (value == null) {
            return "";
        }
        // For example, "My Album-2" becomes "my_album_2". Letters outside a–z, accented ones
        // included, are also replaced.
        return value.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
    }

    /**
     * The name as shown to the user: trimmed, with a capital first letter.
     */
    public String getDisplayName(String name) {
        if (!isValid(name)) {
            return "";
        }
        String trimmed = name.trim();
        // isValid leaves at least one character after trimming, so substring(0, 1) can't fail. "
        // sunset " becomes "Sunset". The device locale is used here, unlike the ROOT locale in
        // toFileName.
        return trimmed.substring(0, 1).toUpperCase(Locale.getDefault()) + trimmed.substring(1);
    }

    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * The prefix, then the app version, the device and its Android release, one per line.
     */
    public String getDeviceInfo(Context context, String prefix) {
        // Without a context, the build's application id is used instead.
        String app = context != null ? context.getPackageName() : BuildConfig.APPLICATION_ID;
        // A null prefix becomes empty, so the text then starts with two line breaks.
        return (prefix == null ? "" : prefix)
                + "\n\n"
                + "App: " + app + " " + getVersionName() + "\n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"
                + "Android: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
    }
}

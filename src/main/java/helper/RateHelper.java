/*
 * Sends the user to the app's store listing, using its package name. It tries the store app first
 * and falls back to the web page.
 */
package helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's store page, in the store app or else in the browser.
 */
public class RateHelper {
    private static RateHelper instance;

    public static synchronized RateHelper getInstance() {
        if (instance == null) {
            instance = new RateHelper();
        }
        return instance;
    }

    public void openRating(Activity activity) {
        // A null activity does nothing.
        if (activity == null) {
            return;
        }
        String packageName = activity.getPackageName();
        try {
            // The market: scheme opens the store app when one is installed.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Without a store app, the store's web page for the same package opens in a browser.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}

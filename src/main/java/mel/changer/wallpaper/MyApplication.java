/*
 * Holds the flags for an app-open ad and the call that shows one. showAd never shows anything: it
 * calls the listener at once, so callers continue straight away. A null listener is ignored.
 * adShowing and adLoaded stay false unless other code sets them.
 */
package mel.changer.wallpaper;

import android.app.Activity;
import android.app.Application;

/**
 * The application and its app-open ad state. STAND-IN for the ad network: no ad SDK is brought
 * in and no ad is ever loaded, so adLoaded stays false and showAd completes at once.
 */
public class MyApplication extends Application {
    /** Called when the ad closed, failed or there was none to show. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public boolean adShowing = false;
    public boolean adLoaded = false;

    public void showAd(Activity activity, OnShowAdCompleteListener listener) {
        if (listener != null) {
            listener.onShowAdComplete();
        }
    }
}

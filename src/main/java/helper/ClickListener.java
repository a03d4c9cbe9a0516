/*
 * Ignores clicks that come within 500 ms of the last accepted one. It passes the rest to
 * onViewClick.
 */
package helper;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a second click on the same view within half a second.
 */
public abstract class ClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500;

    /**
     * Starts at minus the interval, so the first click always passes: elapsedRealtime is at least
     * 0, and 0 − (−500) is not below 500.
     */
    private long lastClickTime = -MIN_INTERVAL_MS;

    public abstract void onViewClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A dropped click does not move lastClickTime, so the window counts from the last accepted
        // click. Clicks at 1000, 1300 and 1600 ms run at 1000 and 1600. The state belongs to the
        // listener instance, so one listener shared by several views throttles them together.
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }
}

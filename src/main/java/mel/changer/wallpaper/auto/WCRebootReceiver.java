/*
 * Re-arms the changer's alarm when the device finishes booting by calling AlarmScheduler's
 * scheduleWithSettings with the receiver's context.
 */
package mel.changer.wallpaper.auto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import alarm.AlarmScheduler;

/**
 * Sets the changer's alarm again after a reboot, which clears all alarms. AlarmScheduler enables
 * this receiver only while the changer runs.
 */
public class WCRebootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered here is ignored, so only the boot broadcast reschedules.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            AlarmScheduler.getInstance().scheduleWithSettings(context);
        }
    }
}

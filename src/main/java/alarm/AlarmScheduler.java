/*
 * Schedules one exact wall-clock broadcast to the notification receiver, either at once or after
 * the interval saved in settings, and can cancel it again. Each schedule first cancels the pending
 * broadcast and then sets the new one, so only one alarm is outstanding. Scheduling also enables
 * the reboot receiver component, and cancelling disables it. Every public method does nothing when
 * given a null context.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import settings.SettingsProvider;

import enums.DelayConfig;

import mel.changer.wallpaper.auto.WCNotificationReceiver;
import mel.changer.wallpaper.auto.WCRebootReceiver;

public class AlarmScheduler {
	/**
	 * Lazily created shared instance; it holds no other state.
	 */
	private static AlarmScheduler instance;

	private AlarmScheduler() {}

	public static synchronized AlarmScheduler getInstance() {
		if (instance == null) {
			synchronized (AlarmScheduler.class) {
				if (instance == null)
					instance = new AlarmScheduler();
			}
		}
		return instance;
	}

	private void setReceiverEnabled(Context context, ComponentName name, boolean enable) {
		if (context == null) return;
		PackageManager pm = context.getPackageManager();
		pm.setComponentEnabledSetting(name, enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
												   : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
	}

	private PendingIntent createPendingIntent(Context context) {
		if (context == null) return null;

		// Action, request code 0 and target are the same on every call, so cancel and setExact
		// match the one existing alarm.
		Intent intent = new Intent(context, WCNotificationReceiver.class).setAction("mel.changer.wallpaper.WC_RECEIVER");
		int flags = PendingIntent.FLAG_UPDATE_CURRENT;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// FLAG_IMMUTABLE exists only from API 23, so older devices get just
			// FLAG_UPDATE_CURRENT.
			flags |= PendingIntent.FLAG_IMMUTABLE;
		}

		return PendingIntent.getBroadcast(context, 0, intent, flags);
	}

	private void scheduleAlarm(Context context, int delayMs) {
		if (context == null) return;

		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PendingIntent pendingIntent = createPendingIntent(context);

		if (alarmManager != null) {
			alarmManager.cancel(pendingIntent);
			// RTC does not wake a sleeping device; with delayMs 0 the trigger time is now, so it
			// fires as soon as possible.
			alarmManager.setExact(AlarmManager.RTC, System.currentTimeMillis() + delayMs, pendingIntent);
		}
		// Runs even when no AlarmManager was obtained.
		setReceiverEnabled(context, new ComponentName(context, WCRebootReceiver.class), true);
	}

	/** Cancels the scheduled alarm and disables the reboot receiver. */
	public void cancelAlarm(Context context) {
		if (context == null) return;

		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PendingIntent pendingIntent = createPendingIntent(context);

		if (alarmManager != null && pendingIntent != null) {
			alarmManager.cancel(pendingIntent);
		}
		setReceiverEnabled(context, new ComponentName(context, WCRebootReceiver.class), false);
	}

	/** Schedules an alarm to fire immediately. */
	public void scheduleNow(Context context) {
		if (context == null) return;
		scheduleAlarm(context, 0);
	}

	/** Schedules an alarm using the saved delay. */
	public void scheduleWithSettings(Context context) {
		if (context == null) return;

		DelayConfig config = SettingsProvider.getInstance(context).getInterval();
		// A missing interval falls back to 0, which behaves like scheduleNow.
		int delayMs = (config != null) ? config.getDelayMs() : 0;

		scheduleAlarm(context, delayMs);
	}
}

/*
 * Checks the automatic wallpaper round trip against Robolectric's alarm, notification, wallpaper
 * and package manager shadows. setUp stores a three-image album and saves settings that use it.
 * fireAlarm runs one scheduled alarm and then drains the main looper and disk work so the effects
 * can be checked. Widths of 10, 20 and 30 px identify which image each round applied, and the
 * saved index shows where the next round starts.
 */
package mel.changer.wallpaper.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;

import alarm.AlarmScheduler;

import entity.AlbumItem;

import enums.DelayConfig;
import enums.WallpaperMode;

import mel.changer.wallpaper.data.room_sqlite.WallpaperRepository;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import settings.SettingsProvider;

import testutil.AppRule;

/**
 * The background changer: alarm, notification, wallpaper of the saved album on the saved screen,
 * Stop, and the reboot receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoChangerTest {
    @Rule
    public AppRule app = new AppRule();

    private final Context context = AppRule.context();
    private SettingsProvider settings;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        // An album of three images 10, 20 and 30 px wide, applied to the lock screen every 5 s.
        WallpaperRepository repository = new WallpaperRepository(RuntimeEnvironment.getApplication());
        for (int width = 10; width <= 30; width += 10) {
            AlbumItem item = new AlbumItem();
            item.folderName = "beach";
            // The name matches the width, so beach10.png is 10 px wide and 50 px high.
            item.fileName = "beach" + width + ".png";
            item.minWidth = width;
            item.minHeight = 50;
            // Each file is written under the external files folder auto_wallpaper/beach with the
            // size its row records.
            AppRule.image(new File(context.getExternalFilesDir("auto_wallpaper/beach"), item.fileName), width, 50);
            repository.saveWallpaperAsync(item);
        }
        settings = SettingsProvider.getInstance(context);
        settings.setInterval(DelayConfig.KEY_5_SEC);
        settings.setWallpaperMode(WallpaperMode.KEY_LOCK_SCREEN);
        // Saving the album also resets the index to 0, so the first round starts at beach10.png.
        settings.setFolderName("beach");
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Drains pending disk work so the three saved rows exist before a test fires an alarm.
        AppRule.idleDisk();
    }

    /** Fires the pending alarm and lets the receiver finish its round. */
    private void fireAlarm() throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver schedules the next alarm during its round, so after this call the pending
        // alarm is the next round's.
        AppRule.idleDisk();
    }

    private Bitmap lockWallpaper() {
        return shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_LOCK);
    }

    @Test
    public void eachAlarmAppliesTheNextImageAndSchedulesTheNext() throws Exception {
        // The first alarm comes from scheduleNow; every later one is set by the round before it.
        AlarmScheduler.getInstance().scheduleNow(context);
        fireAlarm();

        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, next.getType());
        // Measured from now; the 4000 to 5000 ms range allows for the time spent in the round
        // under the 5-second interval.
        long delay = next.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue("next alarm in " + delay + " ms", delay > 4_000 && delay <= 5_000);
        // Exactly one notification stays up while the changer runs.
        assertEquals(1, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());
        assertEquals(10, lockWallpaper().getWidth());
        // Lock-screen mode must leave the home wallpaper unset.
        assertNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Applying index 0 moves the saved index on to 1.
        assertEquals(1, settings.getAutoIndex());

        fireAlarm();
        assertEquals(20, lockWallpaper().getWidth());
        fireAlarm();
        assertEquals(30, lockWallpaper().getWidth());
        // With three images, applying index 2 gives 2 + 1 = 3, which wraps to 0.
        assertEquals("wraps to the first image", 0, settings.getAutoIndex());
        fireAlarm();
        // The fourth round starts over at beach10.png.
        assertEquals(10, lockWallpaper().getWidth());
    }

    @Test
    public void stopEndsTheChangerAndBootRestartsIt() throws Exception {
        AlarmScheduler.getInstance().scheduleNow(context);
        fireAlarm();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ComponentName reboot = new ComponentName(context, WCRebootReceiver.class);
        PackageManager packages = context.getPackageManager();
        // The boot receiver is enabled while the changer runs.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(reboot));

        // The notification's Stop action
        shadowOf(notifications).getAllNotifications().get(0).actions[0].actionIntent.send();
        // Idles so the receiver of the Stop action's broadcast runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertNull(alarms.peekNextScheduledAlarm());
        // Stop must remove the notification, cancel the alarm and disable the boot receiver; a
        // disabled receiver gets no boot broadcast from the system.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(reboot));

        // Called directly on a new instance; it must schedule an alarm again from the saved
        // settings, about 5 s ahead.
        new WCRebootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        long delay = alarms.peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
        assertTrue("alarm again in " + delay + " ms", delay > 4_000 && delay <= 5_000);
    }
}

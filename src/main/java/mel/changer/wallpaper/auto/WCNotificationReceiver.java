/*
 * Drives automatic wallpaper rotation from broadcasts. The change action reschedules the alarm
 * through AlarmScheduler, posts a silent notification with a Stop button, and loads the saved
 * folder's AlbumItem rows on a disk-IO thread. It then sets the next image in that folder as the
 * wallpaper. The Stop button sends the other action back to this receiver, which removes the
 * notification and cancels the alarm. The rotation position is kept in SettingsProvider's auto
 * index, so it carries over between broadcasts.
 */
package mel.changer.wallpaper.auto;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.FileProvider;

import alarm.AlarmScheduler;

import settings.SettingsProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import enums.WallpaperMode;

import mel.changer.wallpaper.AppExecutors;
import mel.changer.wallpaper.R;
import mel.changer.wallpaper.activities.MainActivity;
import mel.changer.wallpaper.data.room_sqlite.AutoWallpaperQuery;

import entity.AlbumItem;

import helper.Logger;
import helper.Validator;

public class WCNotificationReceiver extends BroadcastReceiver {
    /**
     * notify and cancel must use the same tag and id pair, or hideNotification would leave the
     * notification up.
     */
    private static final int NOTIFICATION_ID = 123411;
    private static final String NOTIFICATION_TAG = "DMmel.changer.wallpaper";
    /**
     * Action that triggers a reschedule plus a wallpaper change in onReceive.
     */
    private static final String RECEIVER = "mel.changer.wallpaper.WC_RECEIVER";
    /**
     * Action that the Stop button's PendingIntent broadcasts; onReceive treats it as stop.
     */
    private static final String RECEIVER_ACTIVITY = "mel.changer.wallpaper.WC_CLEAR_NOTIFICATION_ACTIVITY";
    private static final int KEY_CLOSE = 12346;


    /**
     * Replaced with the saved mode in showNotification before loadAsync is called; the
     * constructor's home-and-lock default holds only until then.
     */
    private WallpaperMode wallpaperMode;

    private final AppExecutors appExecutors = new AppExecutors();

    /**
     * Working copy of the saved auto index; applyNext reloads it from settings on every call.
     */
    int index = 0;


    public WCNotificationReceiver() {
        wallpaperMode = WallpaperMode.KEY_HOME_AND_LOCK_SCREEN;
    }

    /**
     * Does nothing without a context, a valid folder name and a positive screen height.
     */
    private void loadAsync(Context context, String folderName, int screenHeight) {
        if (context == null
                || !Validator.getInstance().isValid(folderName)
                || screenHeight <= 0) {
            return;
        }
        // Runs loadAndApply on the disk-IO executor, because the Room query and the stream reading
        // must stay off the main thread.
        appExecutors.diskIO().execute(
                () -> loadAndApply(folderName, context, screenHeight)
        );
    }

    // Applies the wallpaper at the stored index and advances the index, wrapping around
    private void applyNext(List<AlbumItem> wallpapers, Context context, int screenHeight) {
        if (wallpapers == null
                || wallpapers.isEmpty()
                || context == null
                || screenHeight <= 0) {
            return;
        }
        // Example with 3 items: a saved 0 shows item 0 and saves 1; a saved 1 shows item 1 and
        // saves 2; a saved 2 shows item 2 and saves 0.
        index = SettingsProvider.getInstance(context).getAutoIndex();

        final int size = wallpapers.size();
        // A value of zero or less is treated as a fresh start, so the first item is shown.
        if (index <= 0) {
            index++;
            SettingsProvider.getInstance(context).setAutoIndex(index);
            setWallpaperFromItem(context, wallpapers.get(0), screenHeight);
        } else {
            // A saved index past the end, for example 5 after the folder shrank to 3 items, shows
            // nothing this time and resets to 0.
            if (index >= size) {
                index = 0;
            } else {
                // setWallpaperFromItem reports no failure, so the index moves on even when setting
                // the image failed.
                setWallpaperFromItem(context, wallpapers.get(index), screenHeight);
                index++;
            }
            if (index >= size || index <= 0) {
                index = 0;
            }
            SettingsProvider.getInstance(context).setAutoIndex(index);
        }
    }

    /**
     * width and height are the item's minWidth and minHeight; a zero or negative value returns
     * early, which also keeps the division below from dividing by zero.
     */
    private void adjustWallpaper(final WallpaperManager wallpaperManager, final int width,
                                 final int height, final int screenHeight) {
        if (wallpaperManager == null) {
            return;
        }
        if (height <= 0 || width <= 0) {
            return;
        }
        // Offset steps of 1 on both axes.
        wallpaperManager.setWallpaperOffsetSteps(1, 1);
        // Scales the image width to the screen height and keeps its aspect ratio. Example: a
        // 1080x1920 image with screenHeight 2400 gives 2400/1920*1080 = 1350. Float division keeps
        // the ratio from truncating to 0 or 1.
        int minWidth = (int) (((float) screenHeight / height) * width);
        wallpaperManager.suggestDesiredDimensions(minWidth, screenHeight);
    }

    private void loadAndApply(String folderName, Context context, int screenHeight) {
        if (!Validator.getInstance().isValid(folderName)) {
            return;
        }
        AutoWallpaperQuery query =
                new AutoWallpaperQuery(context);
        List<AlbumItem> wallpapers = query.loadList(folderName);
        if (wallpapers == null || wallpapers.isEmpty()) {
            return;
        }
        applyNext(wallpapers, context, screenHeight);
    }

    private void setWallpaper(Context context,
                              Uri uri,
                              final int width,
                              final int height,
                              final int screenHeight) {
        if (uri == null || context == null) {
            return;
        }
        final WallpaperManager wallpaperManager =
                WallpaperManager.getInstance(context);
        if (wallpaperManager == null) {
            return;
        }
        if (context.getContentResolver() == null) {
            return;
        }
        // try-with-resources closes the stream after setStream returns or throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // The desired dimensions are suggested before the image is written.
            adjustWallpaper(wallpaperManager, width, height, screenHeight);
            // Before API 24 there is no per-screen flag, so the mode is ignored and the
            // one-argument call is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (wallpaperMode == WallpaperMode.KEY_HOME_SCREEN) {
                    // A null crop hint passes the whole image; true allows the wallpaper to be
                    // backed up.
                    wallpaperManager.setStream(
                            in,
                            null,
                            true,
                            WallpaperManager.FLAG_SYSTEM
                    );
                } else if (wallpaperMode == WallpaperMode.KEY_LOCK_SCREEN) {
                    wallpaperManager.setStream(
                            in,
                            null,
                            true,
                            WallpaperManager.FLAG_LOCK
                    );
                } else {
                    // KEY_HOME_AND_LOCK_SCREEN, and any other mode, takes the one-argument call
                    // with no screen flag.
                    wallpaperManager.setStream(
                            in
                    );
                }
            } else {
                wallpaperManager.setStream(
                        in
                );
            }
        } catch (IOException | SecurityException e) {
            // Failures are only logged; nothing is returned or rethrown to the caller.
            Logger.getInstance().log("error:" + e.getMessage());
        }
    }

    private void setWallpaperFromItem(Context context, AlbumItem item, int screenHeight) {
        if (item == null || context == null) {
            return;
        }
        // Example: folder "cats" and file "a.jpg" resolve to <app external
        // files>/auto_wallpaper/cats/a.jpg.
        File file = context.getExternalFilesDir("auto_wallpaper/" + item.folderName);
        // getUriForFile throws IllegalArgumentException unless this authority matches a declared
        // FileProvider that covers the path.
        Uri uri = FileProvider.getUriForFile(context, "mel.changer.wallpaper.provider", new File(String.format("%s/%s", file.getAbsolutePath(), item.fileName)));
        setWallpaper(context, uri, item.minWidth, item.minHeight, screenHeight);
    }

    public void showNotification(Context context) {
        if (context == null) {
            return;
        }
        // The package name is used as the channel id; creating a channel with an existing id again
        // is allowed.
        String channelId = context.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    context.getString(R.string.app_mapp),
                    NotificationManager.IMPORTANCE_HIGH
            );
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(context, MainActivity.class);
        TaskStackBuilder stackBuilder =
                TaskStackBuilder.create(context);
        // The parent stack makes Back from MainActivity follow its declared parent activities.
        stackBuilder.addNextIntentWithParentStack(intent);

        // Android 12 and later require a mutability flag, so FLAG_IMMUTABLE is added from API 23
        // on; both PendingIntents here use it.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent contentIntent = stackBuilder.getPendingIntent(0, flag);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_c_w)
                .setSound(null)
                .setContentTitle(context.getString(R.string.app_mapp))
                .setSilent(true)
                .setPriority(Notification.PRIORITY_HIGH);

        builder.setContentIntent(contentIntent);
        Intent stopIntent = new Intent(RECEIVER_ACTIVITY);
        // The explicit class makes the broadcast reach this receiver, and its action sends
        // onReceive into the stop branch.
        stopIntent.setClass(context, WCNotificationReceiver.class);
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(
                context, KEY_CLOSE, stopIntent, flag);
        builder.addAction(
                0,
                "Stop",
                closePendingIntent);

        NotificationManagerCompat.from(context).notify(NOTIFICATION_TAG, NOTIFICATION_ID, builder.build());


        // Settings are read after the notification is posted; the mode must be stored before
        // loadAsync so that the background work sees it.
        String folderName = SettingsProvider.getInstance(context).getFolderName();
        wallpaperMode = SettingsProvider.getInstance(context).getWallpaperMode();
        // loadAsync ignores heights of zero or less.
        int screenHeight = SettingsProvider.getInstance(context).getScreenHeight();
        if (Validator.getInstance().isValid(folderName)) {
            loadAsync(context, folderName, screenHeight);
        }
    }

    public void hideNotification(Context context) {
        if (context == null) {
            return;
        }
        // Same tag and id as notify in showNotification.
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_TAG, NOTIFICATION_ID);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // equals is called on the constant, so a null action matches neither branch and nothing
        // happens.
        if (RECEIVER.equals(intent.getAction())) {
            // The next alarm is scheduled before this change runs, so a failed load does not stop
            // the rotation.
            AlarmScheduler.getInstance().scheduleWithSettings(context);
            showNotification(context);
        } else if (RECEIVER_ACTIVITY.equals(intent.getAction())) {
            hideNotification(context);
            // Stopping both hides the notification and cancels the alarm, so no further change
            // broadcasts are scheduled.
            AlarmScheduler.getInstance().cancelAlarm(context);
        }
    }
}

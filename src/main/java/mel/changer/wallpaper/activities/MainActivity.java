/*
 * The one activity that hosts the app's screens. It gives them toasts, a loading spinner, dialogs,
 * and image actions. Share, export and apply all go through download, which fetches the image on
 * the shared disk thread and runs its action back on the main thread, with the spinner shown in
 * between. Applying then goes back to the disk thread for the system call and returns to the main
 * thread only to report. Dialog results come back through DialogChoiceCallback. History changes go
 * to WallpaperRepository, which onCreate creates and which must exist before deleteImage or
 * updateImageState runs.
 */
package mel.changer.wallpaper.activities;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import callback.DialogChoiceCallback;

import entity.ImageItem;

import enums.DialogButton;
import enums.WallpaperMode;

import helper.FileManager;
import helper.Logger;
import helper.Validator;

import mel.changer.wallpaper.AppExecutors;
import mel.changer.wallpaper.R;
import mel.changer.wallpaper.data.room_sqlite.WallpaperRepository;

/**
 * Hosts every screen in its navigation graph, and does for them what needs the activity:
 * messages, the loading indicator, dialogs, and sharing, exporting and applying images.
 */
public class MainActivity extends AppCompatActivity {
    /** Sent, to this app only, when an image was exported for an auto album. */
    public static final String ACTION_AUTO_DOWNLOADED = "mel.changer.wallpaperACTION_AUTO_DOWNLOADED";

    /**
     * Its executors are static, so this instance adds no threads and shares the queue with all
     * other users.
     */
    private final AppExecutors appExecutors = new AppExecutors();
    private WallpaperRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set in onCreate, not at field initialisation, because getApplication returns null until
        // the activity is attached.
        repository = new WallpaperRepository(getApplication());
    }

    public void onFragmentCreated(String name) {
        Logger.getInstance().log("Screen: " + name);
    }

    public void showToast(String message) {
        // Null or blank messages are dropped, so an exception without a message shows nothing.
        if (Validator.getInstance().isValid(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showException(Exception exception) {
        showThrowable(exception);
    }

    public void showThrowable(Throwable throwable) {
        if (throwable != null) {
            showToast(throwable.getMessage());
        }
    }

    /**
     * Tells why the remote config could not be activated.
     */
    public void showResult(Task<Boolean> result) {
        if (result != null) {
            // getException is null for a successful task, and then nothing is shown.
            showThrowable(result.getException());
        }
    }

    public void showLoading(boolean visible) {
        // Looked up on every call. If the current layout has no progressBar, the call does
        // nothing.
        View progress = findViewById(R.id.progressBar);
        if (progress != null) {
            progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public int getStatusBarHeight() {
        // Reads the platform's own status_bar_height dimension by name. Returns 0 when the
        // platform doesn't define it.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Yes answers the callback; No only closes the dialog. onError tells that it could not be shown.
     */
    public void showConfirmDialog(DialogChoiceCallback<Boolean> callback) {
        show(new AlertDialog.Builder(this)
                .setTitle(R.string.str_confirm_title)
                .setPositiveButton(R.string.str_yes, (dialog, which) -> callback.onResult(false))
                .setNegativeButton(R.string.str_no, null), callback);
    }

    public void showWallpaperModeDialog(DialogChoiceCallback<WallpaperMode> callback) {
        // Parallel arrays: the tapped row's index picks the mode, so row 1 means KEY_LOCK_SCREEN.
        // Reordering one array without the other mislabels the choice.
        WallpaperMode[] modes = {WallpaperMode.KEY_HOME_SCREEN, WallpaperMode.KEY_LOCK_SCREEN,
                WallpaperMode.KEY_HOME_AND_LOCK_SCREEN};
        String[] labels = {getString(R.string.str_home_screen), getString(R.string.str_lock_screen),
                getString(R.string.str_home_and_lock_screen)};
        // Back or an outside touch cancels the dialog, and that reaches the caller as
        // onError("cancelled"), not as a result.
        show(new AlertDialog.Builder(this)
                .setTitle(R.string.str_choose_screen)
                .setItems(labels, (dialog, which) -> callback.onResult(modes[which]))
                .setOnCancelListener(dialog -> callback.onError("cancelled")), callback);
    }

    public void showRateDialog(DialogChoiceCallback<DialogButton> callback) {
        // In this and the next two dialogs the action (rate, send, delete) arrives as
        // KEY_NEGATIVE_BUTTON, and later or cancel arrives as KEY_POSITIVE_BUTTON.
        showButtonDialog(R.string.str_rate_title, R.string.str_rate_message, R.string.str_rate, R.string.str_later, callback);
    }

    public void showFeedbackDialog(DialogChoiceCallback<DialogButton> callback) {
        showButtonDialog(R.string.str_feedback, R.string.str_feedback_message, R.string.str_send, R.string.str_cancel, callback);
    }

    public void showDeleteDialog(DialogChoiceCallback<DialogButton> callback) {
        showButtonDialog(R.string.str_delete, R.string.str_delete_album_message, R.string.str_delete, R.string.str_cancel, callback);
    }

    /**
     * The action sits on the negative button, closing on the positive one.
     */
    private void showButtonDialog(int title, int message, int action, int close,
                                  DialogChoiceCallback<DialogButton> callback) {
        show(new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(action, (dialog, which) -> callback.onResult(DialogButton.KEY_NEGATIVE_BUTTON))
                .setPositiveButton(close, (dialog, which) -> callback.onResult(DialogButton.KEY_POSITIVE_BUTTON)), callback);
    }

    private void show(AlertDialog.Builder builder, DialogChoiceCallback<?> callback) {
        // A finishing activity shows nothing, and the callback is not told.
        if (isFinishing()) {
            return;
        }
        try {
            // BadTokenException comes when the activity's window is already gone. It becomes
            // onError, so the caller still hears back.
            builder.show();
        } catch (WindowManager.BadTokenException e) {
            callback.onError(e.getMessage());
        }
    }

    /**
     * Removes the image from the history.
     */
    public void deleteImage(String path) {
        // History records keep catalog-relative paths, so a full address is cut back first. The
        // toast shows at once, without waiting for the asynchronous delete.
        repository.deleteOptionAsync(toCatalogPath(path));
        showToast(getString(R.string.str_deleted_from_history));
    }

    /**
     * Records the image's state in the history.
     */
    public void updateImageState(ImageItem state) {
        if (state != null) {
            // Null states are ignored.
            repository.saveOptionAsync(state);
        }
    }

    public void shareImage(String path) {
        download(path, file -> {
            // The file lives in app storage, so it is shared through a FileProvider content
            // address with a read grant. The authority string must match the app's provider.
            Uri uri = FileProvider.getUriForFile(this, "mel.changer.wallpaper.provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.str_share_image)));
        });
    }

    /**
     * Downloads the image and tells the pager where it is and how large it is.
     */
    public void exportImage(String path) {
        download(path, file -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes only the bounds, so width and height are read without loading pixels. An
            // unreadable file leaves both at −1.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // The receiver must read the path, width and height under these exact extra names.
            sendBroadcast(new Intent(ACTION_AUTO_DOWNLOADED)
                    .setPackage(getPackageName())
                    .putExtra("KEY_STR_PATH_FILE_FOR_AUTO", file.getAbsolutePath())
                    .putExtra("KEY_INT_MINIMUM_WIDTH_FOR_AUTO", options.outWidth)
                    .putExtra("KEY_INT_MINIMUM_HEIGHT_FOR_AUTO", options.outHeight));
        });
    }

    public void setWallpaper(String path, WallpaperMode mode) {
        // The download has already returned to the main thread, so the wallpaper call is queued on
        // the disk thread again. Its blocking work stays off the UI.
        download(path, file -> appExecutors.diskIO().execute(() -> {
            try (InputStream in = new FileInputStream(file)) {
                WallpaperManager manager = WallpaperManager.getInstance(this);
                // Separate home and lock targets need API 24. Below it, or for both screens, the
                // plain setStream call is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mode == WallpaperMode.KEY_HOME_SCREEN) {
                    // null means no crop hint. true allows the wallpaper to be backed up.
                    // FLAG_SYSTEM limits the change to the home screen.
                    manager.setStream(in, null, true, WallpaperManager.FLAG_SYSTEM);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mode == WallpaperMode.KEY_LOCK_SCREEN) {
                    manager.setStream(in, null, true, WallpaperManager.FLAG_LOCK);
                } else {
                    manager.setStream(in);
                }
                appExecutors.mainThread().execute(() -> showToast(getString(R.string.str_wallpaper_applied)));
            } catch (IOException | SecurityException e) {
                appExecutors.mainThread().execute(() -> showThrowable(e));
            }
        }));
    }

    private interface FileAction {
        void run(File file);
    }

    /**
     * Fetches the image into the app's download folder off the main thread, then runs the action
     * on the main thread; a failure is shown instead.
     */
    private void download(String path, FileAction action) {
        // A blank path returns at once, with no spinner and no message.
        if (!Validator.getInstance().isValid(path)) {
            return;
        }
        showLoading(true);
        // Read on the calling thread before queuing. It is null when external storage is not
        // available.
        File folder = getExternalFilesDir("download");
        appExecutors.diskIO().execute(() -> {
            try {
                // Runs on the single disk thread, so downloads queue behind each other and behind
                // any other disk work.
                File file = FileManager.getInstance().download(path, folder);
                appExecutors.mainThread().execute(() -> {
                    // The spinner is hidden before the action runs, so the action can start its
                    // own UI, such as the share chooser.
                    showLoading(false);
                    action.run(file);
                });
            } catch (IOException e) {
                // Only IOException is caught here. Download failures reach the user as a toast of
                // their message.
                appExecutors.mainThread().execute(() -> {
                    showLoading(false);
                    showThrowable(e);
                });
            }
        });
    }

    /**
     * The image's path in the catalog, as its history record keeps it.
     */
    private String toCatalogPath(String address) {
        // With root R, "R/cat/a.jpg" becomes "cat/a.jpg". Addresses outside the root, and null,
        // pass through unchanged.
        String root = FileManager.getInstance().getRootPath() + "/";
        return address != null && address.startsWith(root) ? address.substring(root.length()) : address;
    }
}

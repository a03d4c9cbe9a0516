/*
 * Tests MainActivity and the splash under Robolectric, with AppRule preparing the app and a
 * catalog image named sea-blue.png. Each test starts activities, then polls with Wait.until for
 * results that arrive off the main thread. After a dialog click the main looper is drained so the
 * callback has run before the asserts. Answers records every dialog callback, so a test can
 * compare the full sequence of outcomes and not only the last one.
 */
package mel.changer.wallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import callback.DialogChoiceCallback;

import entity.ImageItem;

import enums.CategoryFilter;
import enums.DialogButton;
import enums.WallpaperMode;

import helper.FileManager;

import mel.changer.wallpaper.MyApplication;
import mel.changer.wallpaper.data.room_sqlite.WallpaperRepository;
import mel.changer.wallpaper.fragment.HomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testutil.AppRule;
import testutil.Wait;

/**
 * The app shell: the splash, MainActivity's dialogs and image actions, and the remote config
 * reaching the catalog addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public AppRule app = new AppRule("sea-blue.png");

    /** Every answer a dialog gave, in order; an error as "error". */
    private static class Answers<T> implements DialogChoiceCallback<T> {
        /**
         * Results and the "error" marker share one list, so one assertEquals checks both their
         * order and their kind.
         */
        final List<Object> received = new ArrayList<>();

        @Override
        public void onResult(T result) {
            received.add(result);
        }

        @Override
        public void onError(String reason) {
            received.add("error");
        }
    }

    /**
     * Clicks a button on the newest dialog and idles the main looper, so the click's callback has
     * been delivered by the time this returns.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensHomeWithTheCatalogAddress() {
        FirstScreenActivity splash = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        // Nothing may start before the splash's delay has passed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Five seconds of looper time lets the delayed start fire.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Wait.until(() -> AppRule.screen(main) instanceof HomeFragment);
        // Home's feed path is the remote config's base_url followed by /api/images, which shows
        // that the config reached the catalog address.
        Wait.until(() -> FileManager.getInstance().getHomeFeedPath().equals(app.baseUrl + "/api/images"));

        // An ad still marked as showing when the wait ends doesn't keep the splash on screen.
        ((MyApplication) RuntimeEnvironment.getApplication()).adShowing = true;
        // The same five-second wait as above, this time with the flag set; the splash must still
        // start MainActivity.
        FirstScreenActivity again = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsWhyTheRemoteConfigFailed() {
        // With no config-file property the remote config can't load, and the toast must name the
        // property so the cause can be seen.
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY);
        AppRule.startMain();
        // Polls because the toast appears after the activity has started.
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY));
    }

    @Test
    public void dialogsAnswerTheirCallbacks() {
        MainActivity main = AppRule.startMain();
        Answers<Boolean> confirm = new Answers<>();
        main.showConfirmDialog(confirm);
        press(AlertDialog.BUTTON_NEGATIVE);
        main.showConfirmDialog(confirm);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("No answers nothing, Yes answers", List.of(false), confirm.received);

        Answers<WallpaperMode> mode = new Answers<>();
        main.showWallpaperModeDialog(mode);
        AlertDialog modes = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Position 1 of the mode list must map to KEY_LOCK_SCREEN, so changing the order of the
        // dialog's items changes this answer.
        modes.getListView().performItemClick(null, 1, 1);
        main.showWallpaperModeDialog(mode);
        // Cancelling without a choice must report through onError, which Answers records as
        // "error".
        ShadowAlertDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(WallpaperMode.KEY_LOCK_SCREEN, "error"), mode.received);

        Answers<DialogButton> buttons = new Answers<>();
        main.showRateDialog(buttons);
        press(AlertDialog.BUTTON_NEGATIVE);
        main.showFeedbackDialog(buttons);
        press(AlertDialog.BUTTON_NEGATIVE);
        main.showDeleteDialog(buttons);
        press(AlertDialog.BUTTON_POSITIVE);
        // The rate and feedback dialogs map their negative button, and the delete dialog its
        // positive button, to the matching DialogButton values in the order they were pressed.
        assertEquals(List.of(DialogButton.KEY_NEGATIVE_BUTTON, DialogButton.KEY_NEGATIVE_BUTTON,
                DialogButton.KEY_POSITIVE_BUTTON), buttons.received);
    }

    @Test
    public void setWallpaperAppliesToTheChosenScreen() throws Exception {
        MainActivity main = AppRule.startMain();
        WallpaperManager manager = WallpaperManager.getInstance(main);
        // A 12 by 34 px image written into the rule's temporary folder.
        File image = AppRule.image(new File(app.temp.getRoot(), "local.png"), 12, 34);
        main.setWallpaper(image.getPath(), WallpaperMode.KEY_HOME_SCREEN);
        Wait.until(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // Home-screen mode must set only FLAG_SYSTEM and leave the lock wallpaper unset.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));

        main.setWallpaper(image.getPath(), WallpaperMode.KEY_LOCK_SCREEN);
        Wait.until(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null);

        // Rewriting the same file 56 px wide lets the last step prove that both screens got the
        // new image and not an earlier one.
        AppRule.image(image, 56, 78);
        main.setWallpaper(image.getPath(), WallpaperMode.KEY_HOME_AND_LOCK_SCREEN);
        Wait.until(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK).getWidth() == 56);
        assertEquals(56, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void shareSendsTheDownloadedImageAndDeleteForgetsItsHistory() throws Exception {
        MainActivity main = AppRule.startMain();
        // The file AppRule placed under FileManager's root path; sharing it must go through the
        // app's content provider as a content URI.
        String url = FileManager.getInstance().getRootPath() + "/sea-blue.png";
        main.shareImage(url);
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The started activity is a chooser, so the send intent sits inside its EXTRA_INTENT.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://mel.changer.wallpaper.provider/download/sea-blue.png", stream.toString());
        // Opening the stream checks that the provider really serves the downloaded file.
        assertNotNull(main.getContentResolver().openInputStream(stream));

        ImageItem viewed = new ImageItem();
        viewed.id = "sea-blue";
        viewed.path = "sea-blue.png";
        // Filed under history, so getByCategory(KEY_HISTORY) returns it.
        viewed.category = CategoryFilter.KEY_HISTORY.getValue();
        main.updateImageState(viewed);
        WallpaperRepository repository = new WallpaperRepository(RuntimeEnvironment.getApplication());
        List<List<ImageItem>> history = new ArrayList<>();
        // observeForever needs no lifecycle owner, and every emission is kept so the test can
        // inspect the latest one.
        repository.getByCategory(CategoryFilter.KEY_HISTORY).observeForever(history::add);
        // Waits for the newest emission to be exactly this one item.
        Wait.until(() -> !history.isEmpty() && history.get(history.size() - 1).equals(List.of(viewed)));
        // Deleting by the download URL must also remove the history row, which shows as an empty
        // latest emission.
        main.deleteImage(url);
        Wait.until(() -> history.get(history.size() - 1).isEmpty());
    }
}

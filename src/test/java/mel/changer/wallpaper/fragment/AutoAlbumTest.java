/*
 * Drives the auto-album screens inside a running MainActivity. Tests start it through AppRule,
 * move between screens by clicking or navigating, and poll with Wait.until because navigation,
 * list layout and database writes all finish later. album writes both an image file under
 * auto_wallpaper/<album> and its row. rows reads an album's rows back on another thread once the
 * disk work is idle, and item builds the rows those reads are compared with. openPicker opens the
 * album picker with the arguments that export passes, so the save tests can skip the download.
 */
package mel.changer.wallpaper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import adapter.LibraryItemAdapter;

import entity.AlbumItem;

import enums.DelayConfig;
import enums.WallpaperMode;

import mel.changer.wallpaper.R;
import mel.changer.wallpaper.activities.MainActivity;
import mel.changer.wallpaper.data.room_sqlite.AutoWallpaperQuery;
import mel.changer.wallpaper.data.room_sqlite.WallpaperRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import settings.SettingsProvider;

import testutil.AppRule;
import testutil.Wait;

/**
 * The auto albums as MainActivity hosts them: export from the pager, saving into a new or an
 * existing album, the album's detail screen, and Save starting the changer.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoAlbumTest {
    /**
     * The export test expects the downloaded image under this name.
     */
    @Rule
    public AppRule app = new AppRule("sunset.png");

    private final Context context = AppRule.context();

    private static AlbumItem item(String album, String file, int width, int height) {
        AlbumItem item = new AlbumItem();
        item.folderName = album;
        item.fileName = file;
        item.minWidth = width;
        item.minHeight = height;
        return item;
    }

    /** Stores an album of images <album><width>.png of the given widths, 50 px high. */
    private void album(String name, int... widths) throws Exception {
        WallpaperRepository repository = new WallpaperRepository(RuntimeEnvironment.getApplication());
        for (int width : widths) {
            // The width names the file and sets its size: album beach with width 10 gives
            // beach10.png, 10 by 50.
            AlbumItem item = item(name, name + width + ".png", width, 50);
            // The file lies in the album's folder under external files, where the delete test
            // checks that it goes away.
            AppRule.image(new File(context.getExternalFilesDir("auto_wallpaper/" + name), item.fileName), width, 50);
            repository.saveWallpaperAsync(item);
        }
        // Lets the queued saves finish before the activity starts reading.
        AppRule.idleDisk();
    }

    /** The album's stored rows, read off the main thread as Room wants. */
    private static List<AlbumItem> rows(String album) throws Exception {
        // Drains the disk work first, so saves that a click has just queued are stored before the
        // read.
        AppRule.idleDisk();
        // supplyAsync runs the query on the common pool, and get blocks until it returns.
        return CompletableFuture.supplyAsync(() -> new AutoWallpaperQuery(AppRule.context()).loadList(album)).get();
    }

    private static <T extends Fragment> T screen(MainActivity activity, Class<T> type) {
        // Navigation is asynchronous, so the host's screen is polled until it has the wanted type.
        Wait.until(() -> type.isInstance(AppRule.screen(activity)));
        return type.cast(AppRule.screen(activity));
    }

    private static View row(RecyclerView list, int position) {
        // Waits until the list has laid out a row at this position.
        Wait.until(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** Taps a button of the dialog shown last; AlertDialog answers through the main looper. */
    private static void answerDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void navigate(MainActivity activity, int destination, Bundle args) {
        // Jumps straight to a destination with its arguments, skipping the screens that normally
        // lead there.
        Navigation.findNavController(activity, R.id.navHostFragment).navigate(destination, args);
    }

    private FolderAutoFragment openPicker(MainActivity activity, File source) {
        Bundle args = new Bundle();
        args.putString("nameImageWithFileExtension", source.getName());
        args.putString("path_file_source", source.getPath());
        // 40 by 60 is the same minimum that the export test expects the pager to pass.
        args.putInt("minimumWidth", 40);
        args.putInt("minimumHeight", 60);
        navigate(activity, R.id.folderAutoFragment, args);
        return screen(activity, FolderAutoFragment.class);
    }

    @Test
    public void exportDownloadsTheImageAndOpensTheAlbumPicker() {
        MainActivity activity = AppRule.startMain();
        HomeFragment home = screen(activity, HomeFragment.class);
        // Tapping the first catalog image opens the pager.
        row(home.binding.imageRecycler, 0).findViewById(R.id.ivThumbImgAdapterItem).performClick();
        DetailListImageHeightFragment pager = screen(activity, DetailListImageHeightFragment.class);
        // The first page is selected, and export enabled, once it is laid out.
        row((RecyclerView) pager.binding.viewPager.getChildAt(0), 0);

        pager.binding.btnExport.performClick();
        // The positive button confirms the export.
        answerDialog(DialogInterface.BUTTON_POSITIVE);

        Bundle args = screen(activity, FolderAutoFragment.class).requireArguments();
        assertEquals("sunset.png", args.getString("nameImageWithFileExtension"));
        // The source path must name a file that now exists, the downloaded copy.
        assertTrue(new File(args.getString("path_file_source")).isFile());
        assertEquals(40, args.getInt("minimumWidth"));
        assertEquals(60, args.getInt("minimumHeight"));
        // Picks out the broadcast announcing the finished download from all those sent.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> MainActivity.ACTION_AUTO_DOWNLOADED.equals(intent.getAction())).findFirst().get();
        assertEquals("to this app only", context.getPackageName(), sent.getPackage());
    }

    @Test
    public void savesIntoANewAlbumThenIntoTheExistingOne() throws Exception {
        // Both sources are 40 by 60, matching the picker's minimum, so the stored rows get those
        // sizes.
        File sunset = AppRule.image(new File(app.temp.getRoot(), "sunset.png"), 40, 60);
        File forest = AppRule.image(new File(app.temp.getRoot(), "forest.png"), 40, 60);
        MainActivity activity = AppRule.startMain();
        FolderAutoFragment picker = openPicker(activity, sunset);

        picker.binding.btnAdd.performClick();
        String tag = DialogCreateFolderAutoFragment.class.getSimpleName();
        // The create dialog is a child fragment of the picker, found by its class's simple name.
        Wait.until(() -> picker.getChildFragmentManager().findFragmentByTag(tag) != null);
        DialogCreateFolderAutoFragment create =
                (DialogCreateFolderAutoFragment) picker.getChildFragmentManager().findFragmentByTag(tag);
        View button = create.requireView().findViewById(R.id.btnCreate);
        button.performClick();
        // Clicking Create with the name still empty leaves the dialog open.
        assertTrue("an empty name is refused", create.requireDialog().isShowing());
        // No row is stored under an empty album name either.
        assertTrue(rows("").isEmpty());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((EditText) create.requireView().findViewById(R.id.etAlbumName)).setText("beach");
        button.performClick();
        File folder = context.getExternalFilesDir("auto_wallpaper/beach");
        // The stored name joins album and source: beach and sunset.png give beachsunset.png, with
        // the picker's 40 by 60.
        assertEquals(List.of(item("beach", "beachsunset.png", 40, 60)), rows("beach"));
        // Equal lengths show that the source was copied into the album folder.
        assertEquals(sunset.length(), new File(folder, "beachsunset.png").length());

        picker.binding.btnBack.performClick();
        screen(activity, HomeFragment.class);
        FolderAutoFragment again = openPicker(activity, forest);
        // Tapping the save label of the first album row stores the image into that existing album.
        row(again.binding.rvFolders, 0).findViewById(R.id.tvSaveLibraryAdapterItem).performClick();
        // The new image is listed after the one already there.
        assertEquals(List.of(item("beach", "beachsunset.png", 40, 60), item("beach", "beachforest.png", 40, 60)),
                rows("beach"));
        assertTrue(new File(folder, "beachforest.png").isFile());
        // An album stored while the picker shows joins its list.
        LibraryItemAdapter albums = (LibraryItemAdapter) again.binding.rvFolders.getAdapter();
        // Waiting for beach's count of 2 first means the later change in item count comes only
        // from city.
        Wait.until(() -> albums.getCurrentList().get(0).getCount() == 2);
        new WallpaperRepository(RuntimeEnvironment.getApplication()).saveWallpaperAsync(item("city", "city.png", 40, 60));
        // city, stored from outside the screen, appears as a second album row.
        Wait.until(() -> albums.getItemCount() == 2);

        again.binding.btnBack.performClick();
        RecyclerView tiles = screen(activity, HomeFragment.class).binding.folderRecycler;
        // The kept adapter shows the album as it was until the new count arrives from the database.
        Wait.until(() -> "2 items".equals(((TextView) row(tiles, 1).findViewById(R.id.tvTotalAdapterItem)).getText().toString()));
        // The tile capitalises the folder name; position 0 holds the add tile, so beach sits at 1.
        assertEquals("Beach", ((TextView) row(tiles, 1).findViewById(R.id.tvNameAdapterItem)).getText().toString());
    }

    @Test
    public void aCopyThatFailsStoresNoImageAndSaysWhy() throws Exception {
        MainActivity activity = AppRule.startMain();
        // The source names a file that was never created, so the copy fails.
        FolderAutoFragment picker = openPicker(activity, new File(app.temp.getRoot(), "gone.png"));
        picker.binding.btnAdd.performClick();
        String tag = DialogCreateFolderAutoFragment.class.getSimpleName();
        Wait.until(() -> picker.getChildFragmentManager().findFragmentByTag(tag) != null);
        View create = ((DialogCreateFolderAutoFragment) picker.getChildFragmentManager().findFragmentByTag(tag)).requireView();
        ((EditText) create.findViewById(R.id.etAlbumName)).setText("beach");
        create.findViewById(R.id.btnCreate).performClick();

        // No row is stored for the album.
        assertTrue(rows("beach").isEmpty());
        // The toast names the missing file, and its text doubles as the assertion message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("gone.png"));
    }

    @Test
    public void albumDetailDeletesAnImageThenTheAlbum() throws Exception {
        // Two images, beach10.png and beach20.png, of widths 10 and 20.
        album("beach", 10, 20);
        File folder = context.getExternalFilesDir("auto_wallpaper/beach");
        MainActivity activity = AppRule.startMain();
        HomeFragment home = screen(activity, HomeFragment.class);
        // Position 0 is the add tile, so beach's tile is at 1.
        row(home.binding.folderRecycler, 1).findViewById(R.id.ivThumbImgAdapterItem).performClick();
        DetailFolderAutoFragment detail = screen(activity, DetailFolderAutoFragment.class);
        RecyclerView images = detail.binding.recyclerView;
        // Waits until both images are laid out before deleting the first.
        row(images, 1);

        // Deleting the first image removes its row and its file; beach20.png stays.
        row(images, 0).findViewById(R.id.ivDeleteAdapterItem).performClick();
        assertEquals(List.of(item("beach", "beach20.png", 20, 50)), rows("beach"));
        assertFalse(new File(folder, "beach10.png").exists());
        Wait.until(() -> images.getChildCount() == 1);

        detail.binding.btnDelete.performClick();
        // In this app the negative button confirms; the history test checks that it reads yes.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        // The emptied album closes its screen; Home drops the album's tile.
        HomeFragment back = screen(activity, HomeFragment.class);
        Wait.until(() -> back.binding.folderRecycler.getChildCount() == 0);
        assertTrue(rows("beach").isEmpty());
        // The album's folder goes with its last row.
        assertFalse(folder.exists());
    }

    @Test
    public void saveStartsTheChangerWithTheChosenIntervalAndScreen() throws Exception {
        // A single image of width 30, so the wallpaper set later can be recognised by its width.
        album("beach", 30);
        MainActivity activity = AppRule.startMain();
        Bundle args = new Bundle();
        args.putString("nameFolderAuto", "beach");
        navigate(activity, R.id.detailFolderAutoFragment, args);
        DetailFolderAutoFragment detail = screen(activity, DetailFolderAutoFragment.class);

        // Chooses the 10 second interval and the lock screen as the target.
        detail.binding.chipGroupInterval.findViewById(R.id.chip10Second).performClick();
        detail.binding.chipGroupTarget.findViewById(R.id.chipLockScreen).performClick();
        detail.binding.btnSave.performClick();
        SettingsProvider settings = SettingsProvider.getInstance(context);
        // Save stores the interval, the target and the album name in the settings.
        assertEquals(DelayConfig.KEY_10_SEC, settings.getInterval());
        assertEquals(WallpaperMode.KEY_LOCK_SCREEN, settings.getWallpaperMode());
        assertEquals("beach", settings.getFolderName());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Firing the scheduled alarm runs one change. The main looper and the disk work are then
        // drained, so the wallpaper is set before the checks.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        AppRule.idleDisk();
        WallpaperManager wallpapers = WallpaperManager.getInstance(context);
        // The lock screen got the album's only image, 30 wide, and the home screen got nothing.
        assertEquals(30, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK).getWidth());
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        long delay = alarms.peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
        // The next alarm must fall within the chosen 10 seconds, allowing up to a second to have
        // passed already.
        assertTrue("next alarm in " + delay + " ms", delay > 9_000 && delay <= 10_000);
    }
}

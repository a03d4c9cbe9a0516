/*
 * Drives the browsing screens inside a running MainActivity, against the catalog that AppRule
 * serves for the eight IMAGES. Every check waits with Wait.until. await polls until the wanted
 * screen type is shown with its view made, rows until a list reaches a count, and row until the
 * holder at a position exists. feed reads a feed straight from the test server to learn the order
 * the screens should show, and saveAlbum stores albums before the activity starts. holdDisk blocks
 * the disk executor so a test can leave a screen before its load finishes, and the last test binds
 * adapter rows by hand to check colours that arrive late.
 */
package mel.changer.wallpaper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;

import adapter.AsyncListAdapter;
import adapter.PageStoreAdapter;
import adapter.TagAdapter;

import entity.AlbumItem;
import entity.ImageItem;

import helper.FileManager;

import mel.changer.wallpaper.AppExecutors;
import mel.changer.wallpaper.R;
import mel.changer.wallpaper.activities.MainActivity;
import mel.changer.wallpaper.data.room_sqlite.WallpaperRepository;

import model.PageStoreItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tag.TagItem;

import testutil.AppRule;
import testutil.Wait;

import util.ColorCache;

import viewtype.PageStoreViewType;

/**
 * The browsing screens as MainActivity hosts them: Home (albums or catalog grid), the pager, For
 * You, History, Menu, the exit dialog, and Trending, Tags and Search.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseScreensTest {
    /**
     * Eight catalog images; list sizes are checked against IMAGES.length, and image ids are these
     * names without the extension, such as city-rain.
     */
    private static final String[] IMAGES = {"beach-sunset.png", "beach-waves.png", "city-night.png",
            "city-rain.png", "forest-fog.png", "forest-path.png", "mountain-snow.png", "desert-dune.png"};

    @Rule
    public AppRule app = new AppRule(IMAGES);

    private final Context context = AppRule.context();

    /** Stores an auto album of the given files, as the album screen would. */
    private void saveAlbum(String folder, String... files) throws Exception {
        WallpaperRepository repository = new WallpaperRepository(RuntimeEnvironment.getApplication());
        for (String file : files) {
            AlbumItem item = new AlbumItem();
            item.folderName = folder;
            item.fileName = file;
            // Each image is 20 by 30, both in its row and in the file written to the album's
            // folder.
            item.minWidth = 20;
            item.minHeight = 30;
            AppRule.image(new File(context.getExternalFilesDir("auto_wallpaper/" + folder), file), 20, 30);
            repository.saveWallpaperAsync(item);
        }
        // Lets the saves finish before the activity reads the albums.
        AppRule.idleDisk();
    }

    /** Waits until the navigation host shows a screen of the type. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T await(MainActivity activity, Class<T> type) {
        // The view check matters because callers read the screen's binding right afterwards.
        Wait.until(() -> type.isInstance(AppRule.screen(activity)) && AppRule.screen(activity).getView() != null);
        return (T) AppRule.screen(activity);
    }

    /** Waits until the list holds count items and lays out its first row. */
    private static List<?> rows(RecyclerView list, int count) {
        // An empty list has no row to lay out, so a count of 0 does not wait for a child.
        Wait.until(() -> list.getAdapter().getItemCount() == count && (count == 0 || list.getChildCount() > 0));
        // Every list these tests read uses an AsyncListAdapter, so the cast gives access to its
        // current list.
        return ((AsyncListAdapter<?, ?>) list.getAdapter()).getCurrentList();
    }

    /** The row at position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first makes a holder exist for rows outside the visible part.
        list.scrollToPosition(position);
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView list, int position, int viewId) {
        row(list, position).findViewById(viewId).performClick();
    }

    private static String text(RecyclerView list, int position, int viewId) {
        return ((TextView) row(list, position).findViewById(viewId)).getText().toString();
    }

    private static List<String> ids(List<?> images) {
        List<String> ids = new ArrayList<>();
        for (Object image : images) {
            ids.add(((ImageItem) image).id);
        }
        return ids;
    }

    /** The ids of a catalog feed, in its order. */
    private List<String> feed(String name) throws Exception {
        // Reads baseUrl/api/<name> from the test server and keeps each item's id, in the order
        // served.
        try (InputStream in = new URL(app.baseUrl + "/api/" + name).openStream()) {
            JSONArray items = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("items");
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                ids.add(items.getJSONObject(i).getString("id"));
            }
            return ids;
        }
    }

    /** Clicks a button of the dialog shown last; the dialog delivers the click through the looper. */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling the main looper delivers the click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(MainActivity activity) {
        // Goes through the dispatcher, so the screens' back callbacks handle it as they would a
        // user's back press.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Test
    public void homeShowsAlbumTilesAfterTheAddTileAndOpensAnAlbum() throws Exception {
        saveAlbum("city", "city1.png");
        saveAlbum("beach", "beach1.png", "beach2.png");
        MainActivity activity = AppRule.startMain();
        HomeFragment home = await(activity, HomeFragment.class);

        RecyclerView folders = home.binding.folderRecycler;
        // Three rows: the add tile and the two albums.
        assertEquals(3, rows(folders, 3).size());
        assertTrue("add image tile first", row(folders, 0).findViewById(R.id.vBgAdapterItem) != null);
        // Beach comes before City even though city was saved first.
        assertEquals("Beach", text(folders, 1, R.id.tvNameAdapterItem));
        assertEquals("2 items", text(folders, 1, R.id.tvTotalAdapterItem));
        assertEquals("City", text(folders, 2, R.id.tvNameAdapterItem));
        // With albums present, the catalog grid is hidden but still takes its space.
        assertEquals(View.INVISIBLE, home.binding.imageRecycler.getVisibility());

        tap(folders, 2, R.id.ivThumbImgAdapterItem);
        DetailFolderAutoFragment album = await(activity, DetailFolderAutoFragment.class);
        assertEquals("city", album.binding.tvTitle.getText().toString());
    }

    @Test
    public void homeWithoutAlbumsShowsTheCatalogAndATapOpensThePagerThere() throws Exception {
        MainActivity activity = AppRule.startMain();
        HomeFragment home = await(activity, HomeFragment.class);
        RecyclerView images = home.binding.imageRecycler;
        List<?> shown = rows(images, IMAGES.length);
        assertEquals(feed("images"), ids(shown));
        assertEquals(View.VISIBLE, images.getVisibility());
        // Without albums, not even the add tile is shown.
        assertEquals(0, home.binding.folderRecycler.getAdapter().getItemCount());

        String sixth = ((ImageItem) shown.get(5)).id;
        tap(images, 5, R.id.ivThumbImgAdapterItem);
        DetailListImageHeightFragment pager = await(activity, DetailListImageHeightFragment.class);
        // Tapping the sixth of eight images opens the pager at 1/3: it holds that image and the
        // ones after it, 8 minus 5.
        assertEquals("1/3", pager.binding.tvCounter.getText().toString());
        Wait.until(() -> pager.binding.viewPager.getAdapter().getItemCount() == 3);
        // FileManager holds the pager's images, starting with the tapped one.
        assertEquals(sixth, FileManager.getInstance().getImages().get(0).id);
    }

    @Test
    public void forYouListsTheRecommendedImagesAndOpensOneInThePager() throws Exception {
        saveAlbum("beach", "beach1.png");
        MainActivity activity = AppRule.startMain();
        HomeFragment home = await(activity, HomeFragment.class);
        rows(home.binding.folderRecycler, 2);
        // The add tile at position 0 opens For You.
        tap(home.binding.folderRecycler, 0, R.id.vBgAdapterItem);

        ForYouFragment forYou = await(activity, ForYouFragment.class);
        List<?> shown = rows(forYou.binding.rvImages, IMAGES.length);
        assertEquals(feed("foryou"), ids(shown));

        tap(forYou.binding.rvImages, 1, R.id.ivThumbImgAdapterItem);
        DetailListImageHeightFragment pager = await(activity, DetailListImageHeightFragment.class);
        // Tapping position 1 gives 1/7: the tapped image and the six after it.
        assertEquals("1/7", pager.binding.tvCounter.getText().toString());
        assertEquals(((ImageItem) shown.get(1)).id, FileManager.getInstance().getImages().get(0).id);
    }

    /** Holds the disk thread, which fetches the catalog's listings, until the latch opens. */
    private static CountDownLatch holdDisk() {
        CountDownLatch latch = new CountDownLatch(1);
        // Disk work queued after this task waits until countDown releases the latch.
        new AppExecutors().diskIO().execute(() -> {
            try {
                latch.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag after the wait is cut short.
                Thread.currentThread().interrupt();
            }
        });
        return latch;
    }

    @Test
    public void screensLeftBeforeAnEmptyListingArrivesKeepTheAppRunning() throws Exception {
        saveAlbum("beach", "beach1.png");
        MainActivity activity = AppRule.startMain();
        await(activity, HomeFragment.class).binding.tagsButton.performClick();
        TagNormalFragment tags = await(activity, TagNormalFragment.class);
        // The tag rows must be loaded before the catalog files are removed.
        rows(tags.binding.rvTags, 13);
        // Deletes the served catalog images, so listings fetched from here on find none.
        for (File image : new File(app.temp.getRoot(), "catalog").listFiles()) {
            image.delete();
        }

        // The tag's listing is held back, so the tap opens a screen whose data has not arrived.
        CountDownLatch tagLeft = holdDisk();
        tap(tags.binding.rvTags, 1, R.id.ivThumbImgAdapterItem);
        // Leaves the screen before the listing is released.
        back(activity);
        HomeFragment home = await(activity, HomeFragment.class);
        // Releases the disk, then drains it and the main looper, so the late result reaches the
        // screen that was left.
        tagLeft.countDown();
        AppRule.idleDisk();
        shadowOf(Looper.getMainLooper()).idle();

        rows(home.binding.folderRecycler, 2);
        CountDownLatch forYouLeft = holdDisk();
        // The same sequence for For You, opened from the add tile.
        tap(home.binding.folderRecycler, 0, R.id.vBgAdapterItem);
        await(activity, ForYouFragment.class);
        // The config thread runs in order, so once this read is done For You's has been delivered.
        Task<Boolean> config = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        Wait.until(config::isComplete);
        // Runs the config callbacks posted to the main thread before leaving.
        shadowOf(Looper.getMainLooper()).idle();
        back(activity);
        await(activity, HomeFragment.class);
        forYouLeft.countDown();
        AppRule.idleDisk();
        shadowOf(Looper.getMainLooper()).idle();
        // After both late results, the app is still running and on Home.
        assertTrue(AppRule.screen(activity) instanceof HomeFragment);
    }

    @Test
    public void pagerRecordsViewedImagesWhichHistoryListsAndDeletesAll() throws Exception {
        MainActivity activity = AppRule.startMain();
        HomeFragment home = await(activity, HomeFragment.class);
        List<String> shown = ids(rows(home.binding.imageRecycler, IMAGES.length));
        tap(home.binding.imageRecycler, 0, R.id.ivThumbImgAdapterItem);
        DetailListImageHeightFragment pager = await(activity, DetailListImageHeightFragment.class);
        Wait.until(() -> pager.binding.viewPager.getAdapter().getItemCount() == IMAGES.length);
        // Moving to pages 1 and 2 after opening on page 0 views three images.
        pager.binding.viewPager.setCurrentItem(1, false);
        pager.binding.viewPager.setCurrentItem(2, false);
        Wait.until(() -> "3/8".equals(pager.binding.tvCounter.getText().toString()));
        // Lets the history writes land before leaving.
        AppRule.idleDisk();

        back(activity);
        home = await(activity, HomeFragment.class);
        home.binding.menuButton.performClick();
        MenuFragment menu = await(activity, MenuFragment.class);
        menu.binding.historyButton.performClick();
        HistoryV1Fragment history = await(activity, HistoryV1Fragment.class);
        // History lists the three viewed images, with the last one viewed first.
        assertEquals("most recent first", Arrays.asList(shown.get(2), shown.get(1), shown.get(0)),
                ids(rows(history.binding.rvHistory, 3)));

        history.binding.btnDeleteAll.performClick();
        // The negative button is labelled yes and confirms deleting everything.
        assertEquals(context.getString(R.string.str_yes), ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        rows(history.binding.rvHistory, 0);
        // After the deletion the list is empty and the empty label shows.
        assertEquals(View.VISIBLE, history.binding.tvEmpty.getVisibility());
    }

    @Test
    public void menuShowsTheVersionAndSendsFeedbackAndRating() {
        MainActivity activity = AppRule.startMain();
        await(activity, HomeFragment.class).binding.menuButton.performClick();
        MenuFragment menu = await(activity, MenuFragment.class);
        assertEquals("v1.0.0", menu.binding.versionText.getText().toString());

        menu.binding.feedbackButton.performClick();
        // The negative button confirms each dialog before its intent starts.
        answer(DialogInterface.BUTTON_NEGATIVE);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // Feedback opens a mail composer through mailto:, with the address given in EXTRA_EMAIL.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(Arrays.asList("feedback@example.com"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));

        menu.binding.rateButton.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens the store's page for this package.
        assertEquals("market://details?id=mel.changer.wallpaper", rate.getDataString());
    }

    @Test
    public void backOnHomeAsksAndStayKeepsWhileExitFinishes() {
        MainActivity activity = AppRule.startMain();
        HomeFragment home = await(activity, HomeFragment.class);

        back(activity);
        // Back on Home does not leave; it shows the exit dialog.
        DialogExitFragment dialog = exitDialog(home);
        dialog.requireView().findViewById(R.id.btnStay).performClick();
        // Stay dismisses the dialog and keeps the activity open.
        Wait.until(() -> home.getChildFragmentManager().findFragmentByTag("DialogExitFragment") == null);
        assertFalse(activity.isFinishing());

        back(activity);
        exitDialog(home).requireView().findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }

    private static DialogExitFragment exitDialog(HomeFragment home) {
        // Waits for the dialog by its tag and for its view, since its buttons are clicked next.
        Wait.until(() -> home.getChildFragmentManager().findFragmentByTag("DialogExitFragment") instanceof DialogExitFragment
                && ((DialogExitFragment) home.getChildFragmentManager().findFragmentByTag("DialogExitFragment")).getView() != null);
        return (DialogExitFragment) home.getChildFragmentManager().findFragmentByTag("DialogExitFragment");
    }

    @Test
    public void trendingTagsAndSearchShowTheCatalog() throws Exception {
        // One request for city-rain before the app starts, so it becomes the most served image.
        new URL(app.baseUrl + "/images/city-rain.png").openStream().close();
        MainActivity activity = AppRule.startMain();
        await(activity, HomeFragment.class).binding.trendingButton.performClick();
        TrendingFragment trending = await(activity, TrendingFragment.class);
        List<String> shown = ids(rows(trending.binding.rvImages, IMAGES.length));
        // Trending shows the same images as the feed, in its own order.
        assertEquals(new TreeSet<>(feed("images")), new TreeSet<>(shown));
        assertEquals("the most served image first", "city-rain", shown.get(0));

        back(activity);
        await(activity, HomeFragment.class).binding.tagsButton.performClick();
        TagNormalFragment tags = await(activity, TagNormalFragment.class);
        rows(tags.binding.rvTags, 13);
        // Row 1 is the City tag, counting its two images.
        assertEquals("City", text(tags.binding.rvTags, 1, R.id.tvTitleAdapterItem));
        assertEquals("2 img", text(tags.binding.rvTags, 1, R.id.tvTotalAdapterItem));
        tap(tags.binding.rvTags, 1, R.id.ivThumbImgAdapterItem);
        DetailListImageHeightFragment pager = await(activity, DetailListImageHeightFragment.class);
        // The pager holds just the tag's two city images.
        assertEquals("1/2", pager.binding.tvCounter.getText().toString());
        assertEquals(new TreeSet<>(Arrays.asList("city-night", "city-rain")),
                new TreeSet<>(ids(FileManager.getInstance().getImages())));

        back(activity);
        await(activity, TagNormalFragment.class);
        back(activity);
        await(activity, HomeFragment.class).binding.searchButton.performClick();
        SearchFragment search = await(activity, SearchFragment.class);
        // A partial word is enough to find Mountain.
        search.binding.etSearch.setText("mou");
        rows(search.binding.rvResults, 1);
        assertEquals("Mountain", text(search.binding.rvResults, 0, R.id.tvTitleAdapterItem));
        // The empty label hides while results show, and returns for zzz, which finds nothing.
        assertEquals(View.GONE, search.binding.tvEmpty.getVisibility());
        search.binding.etSearch.setText("zzz");
        rows(search.binding.rvResults, 0);
        assertEquals(View.VISIBLE, search.binding.tvEmpty.getVisibility());

        // Searching again, opening a result and coming back keeps the results on screen.
        search.binding.etSearch.setText("mou");
        tap(search.binding.rvResults, 0, R.id.ivThumbImgAdapterItem);
        await(activity, DetailListImageHeightFragment.class);
        back(activity);
        search = await(activity, SearchFragment.class);
        assertEquals("Mountain", text(search.binding.rvResults, 0, R.id.tvTitleAdapterItem));
        back(activity);
        await(activity, HomeFragment.class).binding.searchButton.performClick();
        SearchFragment again = await(activity, SearchFragment.class);
        // A search screen opened anew starts with an empty query.
        assertEquals("", again.binding.etSearch.getText().toString());
        AppRule.idleDisk();
        // Once the disk work is done, its result list is empty too.
        rows(again.binding.rvResults, 0);
    }

    private static TagItem tag(String image) {
        // Id, title and image name are all the image's file name, from which the colour cache key
        // below is built.
        TagItem tag = new TagItem();
        tag.id = image;
        tag.title = image;
        tag.imageName = image;
        return tag;
    }

    private static int background(RecyclerView.ViewHolder row) {
        // The colour of the row's background view.
        return ((ColorDrawable) row.itemView.findViewById(R.id.vBgAdapterItem).getBackground()).getColor();
    }

    /**
     * Binds a row to the second item and waits for its colours, then, as a fast scroll does, to
     * the first, whose colours are still loading, and back to the second.
     */
    private <T> void rebindBeforeTheColoursArrive(MainActivity activity,
            AsyncListAdapter<T, RecyclerView.ViewHolder> adapter, T first, T second, String firstImage) {
        // Two items, so one holder can be bound to either of them.
        adapter.submitList(Arrays.asList(first, second));
        Wait.until(() -> adapter.getItemCount() == 2);
        // The holder is made by hand and attached to no list, so only the binds below change it.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(1));
        // The background before any bind, used to tell when a colour has arrived.
        int unset = background(row);
        adapter.onBindViewHolder(row, 1);
        // Waits until the second item's colour has been applied.
        Wait.until(() -> background(row) != unset);
        int secondColour = background(row);

        // Rebinds to the first item, whose colour is not loaded yet, then back to the second, as a
        // fast scroll would.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // The wait ends once the cache holds a value other than -1 for the first image's original,
        // meaning its late result has come in.
        Wait.until(() -> ColorCache.getInstance().getBackgroundColor(app.baseUrl + "/images/" + firstImage + "/original") != -1);
        // The row must still show the second item's colour, not the first item's late one.
        assertEquals(secondColour, background(row));
    }

    @Test
    public void aTagRowRecycledBeforeItsColoursArriveKeepsTheColoursOfItsNewTag() {
        MainActivity activity = AppRule.startMain();
        await(activity, HomeFragment.class);
        // The first image's colour lies where the palette takes no swatch, so images from the
        // second on are used.
        rebindBeforeTheColoursArrive(activity, new TagAdapter(), tag(IMAGES[1]), tag(IMAGES[2]), IMAGES[1]);
        // The same check for page store rows, first with normal tag rows, then with special ones.
        PageStoreViewType normal = PageStoreViewType.KEY_TYPE_TAG_NORMAL;
        rebindBeforeTheColoursArrive(activity, new PageStoreAdapter(), new PageStoreItem(normal, tag(IMAGES[3])),
                new PageStoreItem(normal, tag(IMAGES[4])), IMAGES[3]);
        PageStoreViewType special = PageStoreViewType.KEY_TYPE_TAG_SPECIAL;
        rebindBeforeTheColoursArrive(activity, new PageStoreAdapter(), new PageStoreItem(special, tag(IMAGES[5])),
                new PageStoreItem(special, tag(IMAGES[6])), IMAGES[5]);
    }
}

/*
 * Each test writes through WallpaperRepository's async save, delete and move calls, then watches
 * the repository's LiveData reads through a Probe that observes forever and keeps the last value
 * delivered. The writes land later, so no check reads a value just once. assertBecomes polls with
 * Wait.until until the probe has delivered a value equal to the expected one, and on timeout it
 * reports the last value seen. The builders at the end set fixed fields, so expected and stored
 * values compare by equals, and summary stands in for the equals that ImageResponse lacks.
 */
package mel.changer.wallpaper.data.room_sqlite;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import entity.AlbumItem;
import entity.ImageItem;
import entity.RecordItem;
import enums.CategoryFilter;
import enums.SortOrder;
import model.FolderItem;
import response.ImageResponse;
import tag.TagItem;
import testutil.AppRule;
import testutil.Wait;

/**
 * Writes through the repository and reads them back through each DAO, on the real schema.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperRepositoryTest {
    @Rule
    public AppRule app = new AppRule();

    private WallpaperRepository repository;

    @Before
    public void setUp() {
        // Built anew for every test on the Robolectric application, after the rule has run.
        repository = new WallpaperRepository(RuntimeEnvironment.getApplication());
    }

    @Test
    public void albumsAreListedMovedAndDeleted() throws Exception {
        // The saves are not awaited; the probes are attached at once and assertBecomes waits until
        // the rows show.
        repository.saveWallpaperAsync(album("a", "1.jpg"));
        repository.saveWallpaperAsync(album("a", "2.jpg"));
        repository.saveWallpaperAsync(album("b", "3.jpg"));
        Probe<List<AlbumItem>> albumA = observe(repository.searchWallpapers("a"));
        Probe<List<FolderItem>> folders = observe(repository.getAllLiveItems());
        // Searching folder a gives only its two rows, in the order they were saved, and leaves out
        // b's row.
        assertBecomes(Arrays.asList(album("a", "1.jpg"), album("a", "2.jpg")), albumA);
        // One summary per folder: a with 1.jpg and a count of 2, b with 3.jpg and a count of 1.
        assertBecomes(Arrays.asList(new FolderItem("a", "1.jpg", 2), new FolderItem("b", "3.jpg", 1)), folders);
        // The same list is read directly through AutoWallpaperQuery on a thread of its own. It
        // must match what the LiveData delivered, which the wait above has already settled.
        FutureTask<List<AlbumItem>> load = new FutureTask<>(
                () -> new AutoWallpaperQuery(RuntimeEnvironment.getApplication()).loadList("a"));
        new Thread(load).start();
        assertEquals(albumA.value, load.get(10, TimeUnit.SECONDS));

        // Deleting by file name alone removes 1.jpg and leaves 2.jpg in a.
        repository.deleteItemAsync("1.jpg");
        assertBecomes(Collections.singletonList(album("a", "2.jpg")), albumA);
        // Moving 2.jpg into b empties a, and b's summary becomes 2.jpg with a count of 2 (2.jpg
        // and 3.jpg).
        repository.updateEntryAsync("2.jpg", "b");
        assertBecomes(Collections.emptyList(), albumA);
        assertBecomes(Collections.singletonList(new FolderItem("b", "2.jpg", 2)), folders);
        repository.deleteFolderAsync("b");
        assertBecomes(Collections.emptyList(), folders);
    }

    @Test
    public void historyShowsTheLatestViewFirstAndIsDeletedByPathOrCategory() {
        repository.saveOptionAsync(image("1", CategoryFilter.KEY_HISTORY));
        repository.saveOptionAsync(image("2", CategoryFilter.KEY_HISTORY));
        // Same id as the first save but in the default category, so it belongs to the plain list,
        // not to history.
        repository.saveOptionAsync(image("1", CategoryFilter.KEY_DEFAULT));
        Probe<List<ImageItem>> history = observe(repository.getByCategory(CategoryFilter.KEY_HISTORY));
        // Only this list's final content is checked, after history has been deleted.
        Probe<List<ImageItem>> plain = observe(repository.getByCategory(null));
        // The latest view comes first: 2 was saved after 1, so it leads.
        assertBecomes(Arrays.asList(image("2", CategoryFilter.KEY_HISTORY), image("1", CategoryFilter.KEY_HISTORY)), history);

        // Viewing 1 again moves it to the front without adding a third entry; the list stays at
        // two.
        repository.saveOptionAsync(image("1", CategoryFilter.KEY_HISTORY));
        assertBecomes(Arrays.asList(image("1", CategoryFilter.KEY_HISTORY), image("2", CategoryFilter.KEY_HISTORY)), history);
        // Deletion goes by path, here images/2.jpg.
        repository.deleteOptionAsync(image("2", CategoryFilter.KEY_HISTORY).path);
        assertBecomes(Collections.singletonList(image("1", CategoryFilter.KEY_HISTORY)), history);
        // The category is deleted by its string value; the default row with id 1 survives in the
        // plain list.
        repository.deleteCategoryAsync(CategoryFilter.KEY_HISTORY.getValue());
        assertBecomes(Collections.emptyList(), history);
        assertBecomes(Collections.singletonList(image("1", CategoryFilter.KEY_DEFAULT)), plain);
    }

    @Test
    public void imageListsAreCachedByFeedSortOrderAndTagPage() {
        // Two saves into the status cache; only the last one, forYou2, is expected back.
        repository.saveStatusAsync(response("forYou", "1", "2"));
        repository.saveStatusAsync(response("forYou2", "3"));
        repository.saveGroupAsync(response("newest", "4"));
        repository.saveChildOneAsync("sea", 0, response("normal", "5"));
        repository.saveChildTwoAsync("sea", 0, response("special", "6"));

        assertBecomes(summary(response("forYou2", "3")), observe(Transformations.map(repository.getStatus(), WallpaperRepositoryTest::summary)));
        ImageResponse newest = response("newest", "4");
        // The group read with a null order is expected to carry the newest order's value, though
        // the saved response set none.
        newest.sortOrder = SortOrder.KEY_NEWEST.getValue();
        assertBecomes(summary(newest), observe(Transformations.map(repository.getGroup(null), WallpaperRepositoryTest::summary)));
        // No trending group was saved, so the read must actually deliver null; assertBecomes also
        // requires that something was delivered.
        assertBecomes(null, observe(repository.getGroup(SortOrder.KEY_TRENDING)));
        // The two child caches are kept apart: the same tag and page 0 give normal from one and
        // special from the other.
        assertBecomes(summary(response("normal", "5")), observe(Transformations.map(repository.getChildOne("sea", 0), WallpaperRepositoryTest::summary)));
        assertBecomes(summary(response("special", "6")), observe(Transformations.map(repository.getChildTwo("sea", 0), WallpaperRepositoryTest::summary)));
    }

    @Test
    public void tagsAreListedAndFoundByFullTextSearch() {
        repository.saveAllEntriesAsync(Arrays.asList(tag("n1", "Sea"), tag("n2", "Blue sea")));
        repository.saveAllEntriesAsync(Collections.singletonList(tag("n1", "Ocean")));
        // n1 saved again carries its new title Ocean, with no second n1 row, and n2 is listed
        // first.
        assertBecomes(Arrays.asList(tag("n2", "Blue sea"), tag("n1", "Ocean")), observe(repository.getAllEntries()));

        repository.saveRecordsAsync(Arrays.asList(tag("n1", "Sea"), tag("n2", "Blue sea"), tag("n3", "Forest")));
        // This entry is found by searchItems below and never appears in the searchRecords results.
        repository.saveEntriesAsync(Collections.singletonList(tag("s1", "Deep sea")));
        Probe<List<TagItem>> sea = observe(repository.searchRecords("sea"));
        assertBecomes(Arrays.asList(tag("n1", "Sea"), tag("n2", "Blue sea")), sea);
        // With two words, only a title holding both matches, whatever their order: Blue sea, not
        // Sea.
        assertBecomes(Collections.singletonList(tag("n2", "Blue sea")), observe(repository.searchRecords("sea blue")));
        assertBecomes(Collections.emptyList(), observe(repository.searchRecords("desert")));
        // An empty query gives an empty list rather than every record.
        assertBecomes(Collections.emptyList(), observe(repository.searchRecords("")));
        assertBecomes(Collections.singletonList(tag("s1", "Deep sea")), observe(repository.searchItems("sea")));
        // A tag saved again keeps its row, and the index forgets its old title.
        repository.saveRecordsAsync(Collections.singletonList(tag("n1", "Mountain")));
        // The probe still attached to the sea search drops n1 once its title is Mountain.
        assertBecomes(Collections.singletonList(tag("n2", "Blue sea")), sea);

        repository.saveRecordAsync(record("n", "s"));
        repository.saveRecordAsync(record("n2", "s2"));
        // Two records are saved, and getRecords is expected to give only the second pair, n2 and
        // s2.
        assertBecomes(Arrays.asList("n2", "s2"), observe(Transformations.map(repository.getRecords(),
                r -> r == null ? null : Arrays.asList(r.normalKey, r.specialKey))));
    }

    /** Observes the data forever and keeps the last value it delivered. */
    private static final class Probe<T> implements Observer<T> {
        /**
         * Set on every delivery, so a delivered null can be told apart from nothing delivered yet.
         */
        boolean delivered;
        T value;

        @Override
        public void onChanged(T value) {
            this.value = value;
            delivered = true;
        }
    }

    private static <T> Probe<T> observe(LiveData<T> data) {
        Probe<T> probe = new Probe<>();
        // observeForever needs no lifecycle owner, so values arrive without a started screen; the
        // probe stays attached for the rest of the test.
        data.observeForever(probe);
        return probe;
    }

    /** Waits until the probe has delivered the expected value; on timeout shows the last one. */
    private static void assertBecomes(Object expected, Probe<?> probe) {
        try {
            // Wait.until ends with an AssertionError on timeout, which is caught below.
            Wait.until(() -> probe.delivered && Objects.equals(expected, probe.value));
        } catch (AssertionError e) {
            // Repeating the check as assertEquals fails with both values in its message; if they
            // are equal, the value was never delivered and the original error is thrown instead.
            assertEquals(expected, probe.value);
            throw e;
        }
    }

    private static AlbumItem album(String folder, String file) {
        AlbumItem item = new AlbumItem();
        item.folderName = folder;
        item.fileName = file;
        // Fixed sizes, so a stored row equals a row built again with the same folder and file.
        item.minWidth = 1080;
        item.minHeight = 1920;
        return item;
    }

    private static ImageItem image(String id, CategoryFilter category) {
        ImageItem item = new ImageItem();
        item.id = id;
        // The path follows from the id: id 2 gives images/2.jpg, which is what deleteOptionAsync
        // is handed above.
        item.path = "images/" + id + ".jpg";
        item.category = category.getValue();
        return item;
    }

    private static ImageResponse response(String key, String... ids) {
        ImageResponse response = new ImageResponse();
        response.key = key;
        response.items = new ArrayList<>();
        for (String id : ids) {
            response.items.add(image(id, CategoryFilter.KEY_DEFAULT));
        }
        return response;
    }

    /** ImageResponse has no equals: its key, sort order and images, or null. */
    private static List<Object> summary(ImageResponse response) {
        return response == null ? null : Arrays.asList(response.key, response.sortOrder, response.items);
    }

    private static TagItem tag(String id, String title) {
        TagItem tag = new TagItem();
        tag.id = id;
        tag.imageName = id + ".jpg";
        tag.title = title;
        // The count is the title's length, so Sea gives 3 and a tag saved with a new title also
        // differs in count.
        tag.count = title.length();
        return tag;
    }

    private static RecordItem record(String normalKey, String specialKey) {
        RecordItem record = new RecordItem();
        record.normalKey = normalKey;
        record.specialKey = specialKey;
        return record;
    }
}

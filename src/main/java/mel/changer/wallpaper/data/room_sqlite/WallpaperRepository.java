/*
 * Gives the app one entry point to the Room DAOs. Each DAO is fetched once from the MyRoomDatabase
 * singleton in the constructor. Every public Async method only queues a private writer on the
 * AppExecutors disk-IO executor, and each writer checks its DAO for null before writing. Savers
 * for an ImageResponse also turn its items into ListEntry rows through ImageRepository and queue
 * them separately through saveListAsync. Read methods call the DAO directly and return LiveData,
 * which Room queries off the main thread and refreshes when the table changes.
 */
package mel.changer.wallpaper.data.room_sqlite;

import android.app.Application;

import androidx.lifecycle.LiveData;

import dao.AutoWallpaperDao;
import dao.ChildDataImageDao;
import dao.ChildOneTagDao;
import dao.ChildSearchDao;
import dao.HomeFunctionDao;
import dao.ImageAutoDao;
import dao.ParentOneDetailDao;
import dao.TagNormalDao;
import dao.TagSearchDao;
import dao.TagSpecialDao;

import java.util.List;

import enums.CategoryFilter;
import enums.SortOrder;

import mel.changer.wallpaper.AppExecutors;

import model.FolderItem;
import entity.ListEntry;

import response.ImageResponse;
import tag.TagItem;

import entity.AlbumItem;
import entity.ImageItem;
import entity.RecordItem;

import helper.ImageRepository;
import helper.Logger;
import helper.Validator;

public class WallpaperRepository {
    private final TagNormalDao tagNormalDao;
    private final TagSpecialDao tagSpecialDao;


    private final ParentOneDetailDao parentOneDetailDao;

    private final ImageAutoDao imageAutoDao;

    private final ChildOneTagDao childOneTagDao;

    private final TagSearchDao tagSearchDao;

    private final ChildSearchDao childSearchDao;


    private final ChildDataImageDao childDataImageDao;


    private final HomeFunctionDao homeFunctionDao;

    private final AutoWallpaperDao wallpaperDao;


    /**
     * One executor for all writes, so callers never block on disk access.
     */
    private final AppExecutors appExecutors;


    public WallpaperRepository(Application application) {
        // The Application is passed to getInstance, which builds the database on first use from
        // its application context.
        MyRoomDatabase db = MyRoomDatabase.getInstance(application);

        parentOneDetailDao = db.getParentOneDetailDao();

        childOneTagDao = db.getChildOneTagDao();

        childSearchDao = db.getChildSearchDao();

        tagSearchDao = db.getTagSearchDao();

        tagSpecialDao = db.getTagSpecialDao();

        homeFunctionDao = db.getHomeFunctionDao();


        imageAutoDao = db.getImageAutoDao();

        childDataImageDao = db.getChildDataImageDao();

        tagNormalDao = db.getTagNormalDao();

        wallpaperDao = db.getWallpaperDao();

        appExecutors = new AppExecutors();

    }


    private void saveWallpaper(AlbumItem item) {
        if (wallpaperDao != null && item != null) {
            wallpaperDao.insert(item);
        }
    }

    private void saveWallpaperList(List<ListEntry> childOne3Models) {
        if (imageAutoDao != null) {
            // The list itself is not checked; a null list goes straight to insertAll.
            imageAutoDao.insertAll(childOne3Models);
        }
    }

    private void saveOption(ImageItem image) {
        if (tagSpecialDao != null && image != null) {
            tagSpecialDao.insert(image);
        }
    }

    public void saveWallpaperAsync(AlbumItem item) {
        appExecutors.diskIO().execute(
                () -> saveWallpaper(item)
        );
    }

    public void saveListAsync(List<ListEntry> childOne3Models) {
        appExecutors.diskIO().execute(
                () -> saveWallpaperList(childOne3Models)
        );
    }

    public void saveOptionAsync(ImageItem image) {
        appExecutors.diskIO().execute(
                () -> saveOption(image)
        );
    }

    private void deleteItem(final String path) {
        if (wallpaperDao != null && Validator.getInstance().isValid(path)) {
            // Rows are removed only for a path that passes the Validator check; otherwise the call
            // does nothing.
            wallpaperDao.delete(path);
        }
    }


    /**
     * Both the file name and the folder must pass the Validator check, or nothing is updated.
     */
    private void updateEntry(final String path, final String folder) {
        if (wallpaperDao != null
                && Validator.getInstance().isValid(path)
                && Validator.getInstance().isValid(folder)) {
            wallpaperDao.update(path, folder);
        }
    }

    public void updateEntryAsync(final String path, final String folder) {
        appExecutors.diskIO().execute(
                () -> updateEntry(path, folder)
        );
    }

    public void deleteItemAsync(final String path) {
        appExecutors.diskIO().execute(
                () -> deleteItem(path)
        );
    }

    private void deleteFolder(final String folder) {
        if (wallpaperDao != null && Validator.getInstance().isValid(folder)) {
            // Same Validator check on the folder name; an invalid name deletes nothing.
            wallpaperDao.deleteFolder(folder);
        }
    }

    private void deleteOption(final String path) {
        if (tagSpecialDao != null && Validator.getInstance().isValid(path)) {
            // tagSpecialDao keeps ImageItem records; getByCategory reads them back by category.
            tagSpecialDao.deleteByPath(path);
        }
    }

    /**
     * Removes every image row of the album.
     */
    public void deleteFolderAsync(final String folder) {
        appExecutors.diskIO().execute(
                () -> deleteFolder(folder)
        );
    }

    /**
     * Removes the image records, of any category, whose path is path.
     */
    public void deleteOptionAsync(final String path) {
        appExecutors.diskIO().execute(
                () -> deleteOption(path)
        );
    }

    private void saveStatus(ImageResponse childData) {
        if (childData != null) {
            // The entries are queued as their own disk-IO task rather than written inside this
            // one.
            saveListAsync(ImageRepository.getInstance().toEntries(childData.items, childData.key));
        }
        if (tagNormalDao != null) {
            // getStatus reads this row back through tagNormalDao.load.
            tagNormalDao.insert(childData);
        }
    }

    /**
     * The DAO row is keyed by tagId and page, the same pair getChildOne reads with.
     */
    private void saveChildOne(ImageResponse childData,
                              String tagId, int page) {
        if (childData != null) {
            saveListAsync(ImageRepository.getInstance().toEntries(childData.items, childData.key));
        }
        if (childSearchDao != null) {
            // getChildOne reads this row back with the same tagId and page.
            childSearchDao.save(tagId, page, childData);
        }
    }

    /**
     * Same pattern as saveChildOne, but stored in tagSearchDao and read by getChildTwo with the
     * same tagId and page.
     */
    private void saveChildTwo(ImageResponse childData, String tagId, int page) {
        if (childData != null) {
            saveListAsync(ImageRepository.getInstance().toEntries(childData.items, childData.key));
        }
        if (tagSearchDao != null) {
            tagSearchDao.save(tagId, page, childData);
        }
    }

    private void saveGroup(ImageResponse response) {
        if (homeFunctionDao != null && response != null) {
            // A sortOrder of -1 is stored as KEY_NEWEST, so getGroup(null), which also falls back
            // to KEY_NEWEST, finds the response.
            if (response.sortOrder == -1) {
                response.sortOrder = SortOrder.KEY_NEWEST.getValue();
            }
            List<ListEntry> childOne3Models =
                    ImageRepository.getInstance().toEntries(response.items, response.key);
            // Logs the entry count before the entries are queued.
            Logger.getInstance().log("childOne3Models:" + childOne3Models.size());
            saveListAsync(childOne3Models);
            homeFunctionDao.insert(response);
        }
    }

    private void saveRecord(RecordItem result) {
        if (parentOneDetailDao != null) {
            // getRecords reads this row back through parentOneDetailDao.load.
            parentOneDetailDao.insert(result);
        }
    }

    private void saveRecordList(List<TagItem> results) {
        if (parentOneDetailDao != null) {
            // Normal tags; searchRecords queries them through searchNormalTags.
            parentOneDetailDao.insertNormalTags(results);
        }
    }

    private void saveRecords(List<TagItem> searchEntries) {
        if (parentOneDetailDao != null) {
            // Special tags; searchItems queries them through searchSpecialTags.
            parentOneDetailDao.insertSpecialTags(searchEntries);
        }
    }

    private void saveEntries(List<TagItem> searchEntries) {
        if (childOneTagDao != null) {
            // getAllEntries reads these rows back as LiveData.
            childOneTagDao.insertAll(searchEntries);
        }
    }

    private void deleteCategory(int category) {
        if (tagSpecialDao != null) {
            // Removes every ImageItem row with this category number; getByCategory reads the same
            // table by CategoryFilter value.
            tagSpecialDao.delete(category);
        }
    }


    public void saveStatusAsync(ImageResponse data) {
        appExecutors.diskIO().execute(
                () -> saveStatus(data)
        );
    }

    /**
     * Argument order differs from the private saver; the lambda reorders them into (data, tagId,
     * page).
     */
    public void saveChildOneAsync(String tagId, int page, ImageResponse data) {
        appExecutors.diskIO().execute(
                () -> saveChildOne(data, tagId, page)
        );
    }

    /**
     * The public order is (tagId, page, data); the private saver takes (data, tagId, page).
     */
    public void saveChildTwoAsync(String tagId, int page, ImageResponse data) {
        appExecutors.diskIO().execute(
                () -> saveChildTwo(data, tagId, page)
        );
    }

    public void saveGroupAsync(ImageResponse response) {
        appExecutors.diskIO().execute(
                () -> saveGroup(response)
        );
    }

    public void saveRecordAsync(RecordItem result) {
        appExecutors.diskIO().execute(
                () -> saveRecord(result)
        );
    }

    /**
     * Queues normal tag rows through saveRecordList.
     */
    public void saveRecordsAsync(List<TagItem> results) {
        appExecutors.diskIO().execute(
                () -> saveRecordList(results)
        );
    }

    /**
     * Queues special tag rows through saveRecords.
     */
    public void saveEntriesAsync(List<TagItem> searchEntries) {
        appExecutors.diskIO().execute(
                () -> saveRecords(searchEntries)
        );
    }


    /**
     * Writes to childOneTagDao, not to the tag tables behind the two search methods.
     */
    public void saveAllEntriesAsync(List<TagItem> entries) {
        appExecutors.diskIO().execute(
                () -> saveEntries(entries)
        );
    }

    public void deleteCategoryAsync(int category) {
        appExecutors.diskIO().execute(
                () -> deleteCategory(category)
        );
    }

    public LiveData<List<AlbumItem>> searchWallpapers(String path) {
        // Unlike the write methods, this read runs no Validator check on path.
        return wallpaperDao.loadLive(path);
    }


    public LiveData<List<TagItem>> getAllEntries() {
        return childOneTagDao.loadAll();
    }

    public LiveData<List<ImageItem>> getByCategory(CategoryFilter categoryFilter) {
        // A null filter falls back to KEY_DEFAULT.
        CategoryFilter filter = categoryFilter != null ? categoryFilter : CategoryFilter.KEY_DEFAULT;
        return tagSpecialDao.loadByCategory(filter.getValue());
    }

    public LiveData<ImageResponse> getStatus() {
        return tagNormalDao.load();
    }

    public LiveData<ImageResponse> getChildOne(String tagId, int page) {
        return childSearchDao.load(tagId, page);
    }

    public LiveData<ImageResponse> getChildTwo(String tagId, int page) {
        return tagSearchDao.load(tagId, page);
    }

    public LiveData<ImageResponse> getGroup(SortOrder sortOrder) {
        // A null order falls back to KEY_NEWEST, the same default saveGroup stores for a sortOrder
        // of -1.
        SortOrder order = sortOrder != null ? sortOrder : SortOrder.KEY_NEWEST;
        return homeFunctionDao.load(order.getValue());
    }

    public LiveData<RecordItem> getRecords() {
        return parentOneDetailDao.load();
    }

    public LiveData<List<FolderItem>> getAllLiveItems() {
        return wallpaperDao.loadFolders();
    }

    // Builds a prefix-match query: every word gets a trailing "*"
    public LiveData<List<TagItem>> searchRecords(String paths) {
        StringBuilder returnQuery = new StringBuilder();
        if (Validator.getInstance().isValid(paths)) {
            // Example: "red car" becomes "red* car* " with a trailing space, and "red" becomes
            // "red*".
            if (paths.contains(" ")) {
                String[] name = paths.split(" ");
                for (String s : name) {
                    returnQuery.append(s).append("*").append(" ");
                }
            } else {
                returnQuery.append(paths).append("*");
            }
        } else {
            // Invalid input leaves the builder empty, so the DAO receives an empty query string.
            returnQuery.append("");
        }
        return parentOneDetailDao.searchNormalTags(returnQuery.toString());
    }

    /**
     * Builds the query the same way as searchRecords, but searches special tags instead of normal
     * ones.
     */
    public LiveData<List<TagItem>> searchItems(String paths) {
        StringBuilder returnQuery = new StringBuilder();
        if (Validator.getInstance().isValid(paths)) {
            if (paths.contains(" ")) {
                String[] name = paths.split(" ");
                for (String s : name) {
                    returnQuery.append(s).append("*").append(" ");
                }
            } else {
                returnQuery.append(paths).append("*");
            }
        } else {
            returnQuery.append("");
        }
        return parentOneDetailDao.searchSpecialTags(returnQuery.toString());
    }
}

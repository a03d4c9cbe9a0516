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

/**
 * Single access point to the Room DAOs. Writes are queued on the disk executor and return at once.
 * Reads return LiveData straight from the DAOs.
 */
public class WallpaperRepository {
    private final TagNormalDao statusDao;
    private final TagSpecialDao optionDao;


    private final ParentOneDetailDao recordDao;

    private final ImageAutoDao listDao;

    private final ChildOneTagDao modeDao;

    private final TagSearchDao childTwoDao;

    private final ChildSearchDao childOneDao;


    private final ChildDataImageDao entryDao;


    private final HomeFunctionDao groupDao;

    private final AutoWallpaperDao wallpaperDao;


    private final AppExecutors appExecutors;


    /**
     * Every DAO comes from the one shared MyRoomDatabase instance.
     */
    public WallpaperRepository(Application application) {
        MyRoomDatabase db = MyRoomDatabase.getInstance(application);

        recordDao = db.getRecordDao();

        modeDao = db.getModeDao();

        childOneDao = db.getChildOneDao();

        childTwoDao = db.getChildTwoDao();

        optionDao = db.getOptionDao();

        groupDao = db.getGroupDao();


        listDao = db.getListDao();

        entryDao = db.getEntryDao();

        statusDao = db.getStatusDao();

        wallpaperDao = db.getWallpaperDao();

        appExecutors = new AppExecutors();

    }


    /**
     * A null DAO or null item is skipped without notice, as in the other private writers.
     */
    private void saveWallpaper(AlbumItem childOne3Model) {
        if (wallpaperDao != null && childOne3Model != null) {
            wallpaperDao.insert(childOne3Model);
        }
    }

    private void saveWallpaperList(List<ListEntry> childOne3Models) {
        if (listDao != null) {
            listDao.insertAll(childOne3Models);
        }
    }

    private void saveOption(ImageItem settings) {
        if (optionDao != null && settings != null) {
            optionDao.insert(settings);
        }
    }

    /**
     * The caller gets no callback. Observers of the matching LiveData queries see the change once
     * the task runs.
     */
    public void saveWallpaperAsync(AlbumItem childOne3Model) {
        appExecutors.diskIO().execute(
                () -> saveWallpaper(childOne3Model)
        );
    }

    public void saveListAsync(List<ListEntry> childOne3Models) {
        appExecutors.diskIO().execute(
                () -> saveWallpaperList(childOne3Models)
        );
    }

    public void saveOptionAsync(ImageItem settings) {
        appExecutors.diskIO().execute(
                () -> saveOption(settings)
        );
    }

    private void deleteItem(final String path) {
        if (wallpaperDao != null && Validator.getInstance().isValid(path)) {
            wallpaperDao.delete(path);
        }
    }


    /**
     * Both the old and the new path must pass the Validator check, or nothing is updated.
     */
    private void updateEntry(final String path, final String u_path) {
        if (wallpaperDao != null
                && Validator.getInstance().isValid(path)
                && Validator.getInstance().isValid(u_path)) {
            wallpaperDao.update(path, u_path);
        }
    }

    public void updateEntryAsync(final String path, final String u_path) {
        appExecutors.diskIO().execute(
                () -> updateEntry(path, u_path)
        );
    }

    public void deleteItemAsync(final String path) {
        appExecutors.diskIO().execute(
                () -> deleteItem(path)
        );
    }

    private void deleteFolder(final String folder) {
        if (wallpaperDao != null && Validator.getInstance().isValid(folder)) {
            wallpaperDao.deleteFolder(folder);
        }
    }

    private void deleteOption(final String path) {
        if (optionDao != null && Validator.getInstance().isValid(path)) {
            optionDao.deleteByPath(path);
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

    /**
     * The item entries go through saveListAsync, so they are written in a separate disk task, not
     * inside this one.
     */
    private void saveStatus(ImageResponse childData) {
        if (childData != null) {
            saveListAsync(ImageRepository.getInstance().toEntries(childData.items, childData.key));
        }
        if (statusDao != null) {
            statusDao.insert(childData);
        }
    }

    /**
     * The DAO row is keyed by u_path and j, the same pair getChildOne reads with.
     */
    private void saveChildOne(ImageResponse childData,
                              String u_path, int j) {
        if (childData != null) {
            saveListAsync(ImageRepository.getInstance().toEntries(childData.items, childData.key));
        }
        if (childOneDao != null) {
            childOneDao.save(u_path, j, childData);
        }
    }

    private void saveChildTwo(ImageResponse childData, String path, int j) {
        if (childData != null) {
            saveListAsync(ImageRepository.getInstance().toEntries(childData.items, childData.key));
        }
        if (childTwoDao != null) {
            childTwoDao.save(path, j, childData);
        }
    }

    private void saveGroup(ImageResponse pixaData) {
        if (groupDao != null && pixaData != null) {
            // -1 marks an unset order. It is stored as KEY_NEWEST, so getGroup(null), which loads
            // KEY_NEWEST, finds the row.
            if (pixaData.sortOrder == -1) {
                pixaData.sortOrder = SortOrder.KEY_NEWEST.getValue();
            }
            List<ListEntry> childOne3Models =
                    ImageRepository.getInstance().toEntries(pixaData.items, pixaData.key);
            Logger.getInstance().log("childOne3Models:" + childOne3Models.size());
            saveListAsync(childOne3Models);
            groupDao.insert(pixaData);
        }
    }

    private void saveRecord(RecordItem result) {
        if (recordDao != null) {
            recordDao.insert(result);
        }
    }

    private void saveRecordList(List<TagItem> results) {
        if (recordDao != null) {
            recordDao.insertNormalTags(results);
        }
    }

    private void saveRecords(List<TagItem> searchEntries) {
        if (recordDao != null) {
            recordDao.insertSpecialTags(searchEntries);
        }
    }

    private void saveEntries(List<TagItem> searchEntries) {
        if (modeDao != null) {
            modeDao.insertAll(searchEntries);
        }
    }

    private void deleteById(int id) {
        if (optionDao != null) {
            optionDao.delete(id);
        }
    }


    public void saveStatusAsync(ImageResponse data) {
        appExecutors.diskIO().execute(
                () -> saveStatus(data)
        );
    }

    public void saveChildOneAsync(String u_path, int j, ImageResponse data) {
        appExecutors.diskIO().execute(
                () -> saveChildOne(data, u_path, j)
        );
    }

    /**
     * The public order is (path, j, data); the private saver takes (data, path, j).
     */
    public void saveChildTwoAsync(String u_path, int j, ImageResponse data) {
        appExecutors.diskIO().execute(
                () -> saveChildTwo(data, u_path, j)
        );
    }

    public void saveGroupAsync(ImageResponse pixaData) {
        appExecutors.diskIO().execute(
                () -> saveGroup(pixaData)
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


    public void saveAllEntriesAsync(List<TagItem> entries) {
        appExecutors.diskIO().execute(
                () -> saveEntries(entries)
        );
    }

    public void deleteByIdAsync(int id) {
        appExecutors.diskIO().execute(
                () -> deleteById(id)
        );
    }

    public LiveData<List<AlbumItem>> searchWallpapers(String path) {
        return wallpaperDao.loadLive(path);
    }


    public LiveData<List<TagItem>> getAllEntries() {
        return modeDao.loadAll();
    }

    public LiveData<List<ImageItem>> getByCategory(CategoryFilter categoryFilter) {
        // A null filter falls back to KEY_DEFAULT.
        CategoryFilter filter = categoryFilter != null ? categoryFilter : CategoryFilter.KEY_DEFAULT;
        return optionDao.loadByCategory(filter.getValue());
    }

    public LiveData<ImageResponse> getStatus() {
        return statusDao.load();
    }

    public LiveData<ImageResponse> getChildOne(String u_path, int j) {
        return childOneDao.load(u_path, j);
    }

    public LiveData<ImageResponse> getChildTwo(String u_path, int j) {
        return childTwoDao.load(u_path, j);
    }

    public LiveData<ImageResponse> getGroup(SortOrder sortOrder) {
        // A null order falls back to KEY_NEWEST, the same default saveGroup stores for unset
        // orders.
        SortOrder order = sortOrder != null ? sortOrder : SortOrder.KEY_NEWEST;
        return groupDao.load(order.getValue());
    }

    public LiveData<RecordItem> getRecords() {
        return recordDao.load();
    }

    public LiveData<List<FolderItem>> getAllLiveItems() {
        return wallpaperDao.loadFolders();
    }

    // Builds a prefix-match query: every word gets a trailing "*"
    public LiveData<List<TagItem>> searchRecords(String paths) {
        // Example: "sea blue" becomes "sea* blue* " with a trailing space, "sea" becomes "sea*",
        // and input that fails validation gives the empty string.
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
        return recordDao.searchNormalTags(returnQuery.toString());
    }

    /**
     * Builds the query the same way as searchRecords, then runs it against SpecialTag rows.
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
        return recordDao.searchSpecialTags(returnQuery.toString());
    }
}

/*
 * Declares the storage of auto-wallpaper album images. Images are added as rows, removed or moved
 * by file name, and dropped one whole album at a time. They are read either one album at a time or
 * as per-album summaries.
 */
package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import entity.AlbumItem;
import model.FolderItem;

/**
 * Images of the auto-wallpaper albums (tableImageAutoModel).
 */
public interface AutoWallpaperDao {
    void insert(AlbumItem item);

    /** Removes the image whose file name is path, from every album. */
    void delete(String path);

    /** Moves the image whose file name is path to the album folder. */
    void update(String path, String folder);

    void deleteFolder(String folder);

    LiveData<List<AlbumItem>> loadLive(String folder);

    /** Synchronous; call it off the main thread. */
    List<AlbumItem> loadList(String folder);

    /** One summary per album, by album name. */
    LiveData<List<FolderItem>> loadFolders();
}

/*
 * Takes AutoWallpaperDao from the shared MyRoomDatabase instance and returns the stored AlbumItem
 * rows of one folder.
 */
package mel.changer.wallpaper.data.room_sqlite;

import android.content.Context;

import dao.AutoWallpaperDao;

import java.util.List;

import entity.AlbumItem;

public class AutoWallpaperQuery {
    private final AutoWallpaperDao wallpaperDao;

    public AutoWallpaperQuery(Context context) {
        wallpaperDao = MyRoomDatabase
                .getInstance(context).getWallpaperDao();
    }

    public List<AlbumItem> loadList(String folder) {
        return wallpaperDao.loadList(folder);
    }

}

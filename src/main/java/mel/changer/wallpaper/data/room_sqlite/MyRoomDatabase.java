package mel.changer.wallpaper.data.room_sqlite;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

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

import helper.Validator;

/**
 * Room database with one DAO getter per table group; MyRoomDatabase_Impl implements them.
 */
public abstract class MyRoomDatabase extends RoomDatabase {

    public abstract ImageAutoDao getImageAutoDao();

    public abstract TagNormalDao getTagNormalDao();

    public abstract ChildDataImageDao getChildDataImageDao();

    public abstract HomeFunctionDao getHomeFunctionDao();

    public abstract ParentOneDetailDao getParentOneDetailDao();

    public abstract TagSpecialDao getTagSpecialDao();

    public abstract ChildSearchDao getChildSearchDao();

    public abstract ChildOneTagDao getChildOneTagDao();

    public abstract TagSearchDao getTagSearchDao();

    public abstract AutoWallpaperDao getWallpaperDao();

    /**
     * RoomDatabase requires this, and MyRoomDatabase_Impl does not define it. Nothing in the app
     * empties the whole database, so it is not supported.
     */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }

    private static MyRoomDatabase instance;

    /**
     * Lazily builds one shared instance from the application context, so no Activity is held. If
     * the first call has a null context, it returns null.
     */
    static MyRoomDatabase getInstance(final Context context) {
        synchronized (MyRoomDatabase.class) {
            if (instance == null) {
                synchronized (MyRoomDatabase.class) {
                    if (instance == null && context != null) {
                        // The file name is the package name without dots, passed through
                        // Validator.toFileName, plus a fixed suffix. Changing either part opens a
                        // different database file.
                        String appName = Validator.getInstance().toFileName("mel.changer.wallpaper".replace(".", ""));
                        String databaseName = appName + "_V20221103";
                        instance = Room.databaseBuilder(
                                        context.getApplicationContext(),
                                        MyRoomDatabase.class,
                                        databaseName)
                                .fallbackToDestructiveMigration()
                                .build();
                    }
                }
            }
            return instance;
        }
    }
}

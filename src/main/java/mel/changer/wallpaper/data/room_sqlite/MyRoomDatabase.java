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
 * Room database with one DAO getter per table group; Room generates the implementations.
 */
public abstract class MyRoomDatabase extends RoomDatabase {

    public abstract ImageAutoDao getListDao();

    public abstract TagNormalDao getStatusDao();

    public abstract ChildDataImageDao getEntryDao();

    public abstract HomeFunctionDao getGroupDao();

    public abstract ParentOneDetailDao getRecordDao();

    public abstract TagSpecialDao getOptionDao();

    public abstract ChildSearchDao getChildOneDao();

    public abstract ChildOneTagDao getModeDao();

    public abstract TagSearchDao getChildTwoDao();

    public abstract AutoWallpaperDao getWallpaperDao();

    /**
     * RoomDatabase requires this, and the given MyRoomDatabase_Impl does not define it. Nothing in
     * the app empties the whole database, so it is not supported.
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
                        // Validator.transform, plus a fixed suffix. Changing either part opens a
                        // different database file.
                        String mAppName = Validator.getInstance().transform("mel.changer.wallpaper".replace(".", ""));
                        String mPrefDb = mAppName + "_V20221103";
                        instance = Room.databaseBuilder(
                                        context.getApplicationContext(),
                                        MyRoomDatabase.class,
                                        mPrefDb)
                                .fallbackToDestructiveMigration()
                                .build();
                    }
                }
            }
            return instance;
        }
    }
}

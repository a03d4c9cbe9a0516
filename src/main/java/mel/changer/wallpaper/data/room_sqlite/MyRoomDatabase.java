package mel.changer.wallpaper.data.room_sqlite;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import ja.AutoWallpaperDao;
import ja.ChildDataImageDao;
import ja.ChildOneTagDao;
import ja.ChildSearchDao;
import ja.HomeFunctionDao;
import ja.ImageAutoDao;
import ja.ParentOneDetailDao;
import ja.TagNormalDao;
import ja.TagSearchDao;
import ja.TagSpecialDao;

import ra.Validator;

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
                                .e()
                                .d();
                    }
                }
            }
            return instance;
        }
    }
}

/*
 * Stores image records in Table_Child_Data_Image_V1_Model, where image id plus category identify a
 * record, and exposes each category as an observable newest-first list. insert removes any earlier
 * record of the same id in the same category and appends a new row in one transaction. Together
 * with the rowid ordering in loadByCategory, this moves a re-added image to the front. delete and
 * deleteByPath remove rows by category or by stored path, and every write invalidates the table so
 * active lists reload.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import entity.ImageItem;

/**
 * TagSpecialDao on Table_Child_Data_Image_V1_Model; open_img_from_view is the category and the
 * hash columns are left empty.
 */
public final class TagSpecialDaoImpl implements TagSpecialDao {
    private final RoomDatabase __db;

    /**
     * Writes one ImageItem with INSERT OR REPLACE; it is used only inside insert, after the
     * matching delete.
     */
    private final EntityInsertionAdapter<ImageItem> __insertionAdapterOfImageItem;

    /**
     * Removes one id from one category only, so the same id stays recorded in other categories.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteImage;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByPath;

    public TagSpecialDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfImageItem = new EntityInsertionAdapter<ImageItem>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Table_Child_Data_Image_V1_Model` (`hc_lt_id_nortag`,`hc_lt_id_sptag`,`id_img`,`link_img`,`thumb`,`open_img_from_view`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageItem value) {
                // A null path or id becomes an empty string. The path fills both link_img and
                // thumb, and the two hash columns are always blank.
                final String _path = value.path != null ? value.path : "";
                stmt.bindString(1, "");
                stmt.bindString(2, "");
                stmt.bindString(3, value.id != null ? value.id : "");
                stmt.bindString(4, _path);
                stmt.bindString(5, _path);
                // The category goes into open_img_from_view, the column that every query and
                // category delete filters on.
                stmt.bindLong(6, value.category);
            }
        };
        this.__preparedStmtOfDeleteImage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Table_Child_Data_Image_V1_Model` WHERE `id_img` = ? AND `open_img_from_view` = ?";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Table_Child_Data_Image_V1_Model` WHERE `open_img_from_view` = ?";
            }
        };
        this.__preparedStmtOfDeleteByPath = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Table_Child_Data_Image_V1_Model` WHERE `link_img` = ?";
            }
        };
    }

    /** Deletes the earlier record first, so the new row, with a higher rowid, comes first. */
    @Override
    public void insert(ImageItem item) {
        // A null item writes nothing.
        if (item == null) {
            return;
        }
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImage.acquire();
        _stmt.bindString(1, item.id != null ? item.id : "");
        _stmt.bindLong(2, item.category);
        // With delete and insert in one transaction, a failed insert rolls back the delete, so the
        // earlier record is kept. Inserting id a into category 1 twice leaves one row for a,
        // holding the second insert's rowid.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __insertionAdapterOfImageItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteImage.release(_stmt);
        }
    }

    @Override
    public void delete(int category) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // Deletes every row of this category and leaves other categories alone; an unused category
        // deletes nothing.
        _stmt.bindLong(1, category);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public void deleteByPath(String path) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPath.acquire();
        // A null path is bound as an empty string. This matches rows stored from a null path,
        // since bind writes those as empty too.
        _stmt.bindString(1, path != null ? path : "");
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByPath.release(_stmt);
        }
    }

    @Override
    public LiveData<List<ImageItem>> loadByCategory(int category) {
        // rowid DESC puts the most recently inserted row first, and the bound category filters out
        // rows of other categories.
        final String _sql = "SELECT `id_img`, `link_img`, `open_img_from_view` FROM `Table_Child_Data_Image_V1_Model` WHERE `open_img_from_view` = ? ORDER BY rowid DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, category);
        return __db.getInvalidationTracker().createLiveData(new String[]{"Table_Child_Data_Image_V1_Model"}, false, new Callable<List<ImageItem>>() {
            @Override
            public List<ImageItem> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // An empty category yields an empty list, never null; the row count only
                    // presizes the list.
                    final List<ImageItem> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ImageItem _item = new ImageItem();
                        // Column indexes follow the SELECT order: id_img, link_img,
                        // open_img_from_view.
                        _item.id = _cursor.getString(0);
                        _item.path = _cursor.getString(1);
                        _item.category = _cursor.getInt(2);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound query serves every rerun, so it returns to Room's pool only when this
            // callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Rows are mapped by hand field by field, so no Room type converters are declared.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

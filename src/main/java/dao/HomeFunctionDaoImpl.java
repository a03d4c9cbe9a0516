/*
 * Caches one image list for each sort order, keyed by the is_newest column. insert replaces the
 * row for the response's sortOrder by deleting and then inserting inside one transaction. load
 * observes the row for a sort order and rebuilds the ImageResponse, emitting null when nothing is
 * cached. Images are stored as a JSON array through ImageListConverter.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import response.ImageResponse;

/**
 * HomeFunctionDao on table_ParentOne_IMAGE_All_Child_V1_Model, one row per sort order (is_newest).
 */
public final class HomeFunctionDaoImpl implements HomeFunctionDao {
    private final RoomDatabase __db;

    /**
     * Removes the row of one sort order before the new row is inserted.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOrder;

    private final SharedSQLiteStatement __preparedStmtOfInsert;

    public HomeFunctionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDeleteOrder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `table_ParentOne_IMAGE_All_Child_V1_Model` WHERE `is_newest` = ?";
            }
        };
        this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `table_ParentOne_IMAGE_All_Child_V1_Model` (`hc_lt_data_img`,`hc_lt_nortag`,`hc_lt_sptag`,`is_newest`,`lt_data_img`) VALUES (?,?,?,?,?)";
            }
        };
    }

    @Override
    public void insert(ImageResponse response) {
        // A null response writes nothing.
        if (response == null) {
            return;
        }
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _delete = __preparedStmtOfDeleteOrder.acquire();
        // sortOrder chooses both the row to delete and the is_newest value written, so the delete
        // and the insert always target the same sort order.
        _delete.bindLong(1, response.sortOrder);
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
        // The key is stored in hc_lt_data_img, and a null key becomes empty text.
        _stmt.bindString(1, response.key != null ? response.key : "");
        // hc_lt_nortag and hc_lt_sptag are always written as empty text here.
        _stmt.bindString(2, "");
        _stmt.bindString(3, "");
        _stmt.bindLong(4, response.sortOrder);
        // The item list is stored as JSON, and a null list gives "[]".
        _stmt.bindString(5, ImageListConverter.toJson(response.items));
        __db.beginTransaction();
        try {
            // The delete and the insert are committed together, so if the insert fails the deleted
            // row is restored.
            _delete.executeUpdateDelete();
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOrder.release(_delete);
            __preparedStmtOfInsert.release(_stmt);
        }
    }

    @Override
    public LiveData<ImageResponse> load(int sortOrder) {
        // is_newest is read back so the emitted response carries the sort order it was stored
        // under.
        final String _sql = "SELECT `lt_data_img`, `hc_lt_data_img`, `is_newest` FROM `table_ParentOne_IMAGE_All_Child_V1_Model` WHERE `is_newest` = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, sortOrder);
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_ParentOne_IMAGE_All_Child_V1_Model"}, false, new Callable<ImageResponse>() {
            @Override
            public ImageResponse call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    ImageResponse _result = null;
                    // An empty result emits null, which callers must treat as nothing cached.
                    if (_cursor.moveToFirst()) {
                        _result = new ImageResponse();
                        // Malformed JSON yields the images read before the error instead of
                        // throwing.
                        _result.items = ImageListConverter.fromJson(_cursor.getString(0));
                        _result.key = _cursor.getString(1);
                        _result.sortOrder = _cursor.getInt(2);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Frees the query once the callable is collected.
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

/*
 * Caches a single image response in table_ParentOne_HOME_FUNCTION_V1_Model and serves it back as
 * observable data. insert wipes the table and writes one new row inside one transaction. load
 * returns LiveData that reruns its one-row query whenever Room reports that table changed, so a
 * write through insert reaches every active observer. Both methods share the database and the two
 * reusable statements held in the fields.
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
 * TagNormalDao on table_ParentOne_HOME_FUNCTION_V1_Model, which holds at most one row: the images
 * in lt_data_img, the content key in hc_lt_data_img, the other text columns empty.
 */
public final class TagNormalDaoImpl implements TagNormalDao {
    private final RoomDatabase __db;

    /**
     * Clears the whole table; it is acquired and released around each insert, never used alone.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfInsert;

    public TagNormalDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `table_ParentOne_HOME_FUNCTION_V1_Model`";
            }
        };
        this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `table_ParentOne_HOME_FUNCTION_V1_Model` (`hc_lt_data_img`,`hc_lt_nortag`,`hc_lt_page`,`hc_lt_sptag`,`lt_data_img`,`name_cl_hm`,`name_parent`,`thumb`,`total_img`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public void insert(ImageResponse response) {
        // A null response leaves the cached row untouched rather than clearing it.
        if (response == null) {
            return;
        }
        __db.assertNotSuspendingTransaction();
        // Both statements are taken from their shared holders before the transaction and go back
        // in the finally block below.
        final SupportSQLiteStatement _delete = __preparedStmtOfDeleteAll.acquire();
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
        // A null key and the unused text columns are bound as empty strings, so these columns
        // never hold SQL NULL.
        _stmt.bindString(1, response.key != null ? response.key : "");
        _stmt.bindString(2, "");
        _stmt.bindString(3, "");
        _stmt.bindString(4, "");
        _stmt.bindString(5, ImageListConverter.toJson(response.items));
        _stmt.bindString(6, "");
        _stmt.bindString(7, "");
        _stmt.bindString(8, "");
        // total_img mirrors the list size: 24 items give 24, and a null list gives 0.
        _stmt.bindLong(9, response.items != null ? response.items.size() : 0);
        // Delete and insert share one transaction. If either throws, endTransaction without
        // setTransactionSuccessful rolls back, so the previous row survives instead of the table
        // being left empty.
        __db.beginTransaction();
        try {
            _delete.executeUpdateDelete();
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_delete);
            __preparedStmtOfInsert.release(_stmt);
        }
    }

    @Override
    public LiveData<ImageResponse> load() {
        // LIMIT 1 matches the single row kept by insert. Only the two columns needed to rebuild
        // the response are read, in the order used by getString(0) and getString(1).
        final String _sql = "SELECT `lt_data_img`, `hc_lt_data_img` FROM `table_ParentOne_HOME_FUNCTION_V1_Model` LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The tracker reruns the callable each time the named table is invalidated while the
        // LiveData has active observers; false means the query runs outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_ParentOne_HOME_FUNCTION_V1_Model"}, false, new Callable<ImageResponse>() {
            @Override
            public ImageResponse call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    ImageResponse _result = null;
                    // With no row, observers receive null as the value, which marks an empty
                    // cache.
                    if (_cursor.moveToFirst()) {
                        _result = new ImageResponse();
                        _result.items = ImageListConverter.fromJson(_cursor.getString(0));
                        _result.key = _cursor.getString(1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The same query object serves every rerun, so it is returned to Room's pool only when
            // this callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * No Room type converters are needed because this class itself turns the image list to and
     * from JSON.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

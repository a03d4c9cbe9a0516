/*
 * Caches image responses per special tag and page number in
 * table_ParentOne_TAGSPECIAL_Detail_With_IMAGE_ALL_V1_Model. save replaces the row for one tag and
 * page in a single transaction. load returns LiveData that reruns its lookup for that pair
 * whenever the table changes, so a later save of the same pair reaches its observers. Both calls
 * turn a null tag id into an empty string, so null and "" address the same rows.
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
 * TagSearchDao on table_ParentOne_TAGSPECIAL_Detail_With_IMAGE_ALL_V1_Model, one row per tag id
 * (also stored as its name) and page.
 */
public final class TagSearchDaoImpl implements TagSearchDao {
    private final RoomDatabase __db;

    /**
     * Matches on tag id and page together, so other pages of the same tag and other tags stay
     * cached.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeletePage;

    private final SharedSQLiteStatement __preparedStmtOfInsert;

    public TagSearchDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDeletePage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `table_ParentOne_TAGSPECIAL_Detail_With_IMAGE_ALL_V1_Model` WHERE `id_sptag` = ? AND `index_page` = ?";
            }
        };
        this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `table_ParentOne_TAGSPECIAL_Detail_With_IMAGE_ALL_V1_Model` (`id_sptag`,`index_page`,`hc_lt_data_img`,`lt_data_img`,`total_img`,`name_sptag`,`hc_lt_nortag`,`hc_lt_sptag`,`total_page`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public void save(String tagId, int page, ImageResponse data) {
        // A null response writes nothing and leaves any earlier cache of that page in place.
        if (data == null) {
            return;
        }
        final String _tag = tagId != null ? tagId : "";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _delete = __preparedStmtOfDeletePage.acquire();
        _delete.bindString(1, _tag);
        _delete.bindLong(2, page);
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
        // Example: save("42", 3, a response with key k and 10 items) writes id_sptag 42,
        // index_page 3, hc_lt_data_img k, the items as JSON in lt_data_img, and total_img 10.
        _stmt.bindString(1, _tag);
        _stmt.bindLong(2, page);
        _stmt.bindString(3, data.key != null ? data.key : "");
        _stmt.bindString(4, ImageListConverter.toJson(data.items));
        _stmt.bindLong(5, data.items != null ? data.items.size() : 0);
        // The tag id also fills name_sptag. The other tag columns are blank and total_page is
        // always 0; load reads none of these.
        _stmt.bindString(6, _tag);
        _stmt.bindString(7, "");
        _stmt.bindString(8, "");
        _stmt.bindLong(9, 0);
        // Deleting the old row first keeps one row per tag and page. If the insert then fails, the
        // rollback restores the deleted row.
        __db.beginTransaction();
        try {
            _delete.executeUpdateDelete();
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeletePage.release(_delete);
            __preparedStmtOfInsert.release(_stmt);
        }
    }

    @Override
    public LiveData<ImageResponse> load(String tagId, int page) {
        final String _sql = "SELECT `lt_data_img`, `hc_lt_data_img` FROM `table_ParentOne_TAGSPECIAL_Detail_With_IMAGE_ALL_V1_Model` WHERE `id_sptag` = ? AND `index_page` = ? LIMIT 1";
        // The two arguments are bound once here and stay bound for every rerun of the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, tagId != null ? tagId : "");
        _statement.bindLong(2, page);
        // Reruns the callable whenever the table is invalidated while observers are active, so a
        // save of this tag and page refreshes them.
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_ParentOne_TAGSPECIAL_Detail_With_IMAGE_ALL_V1_Model"}, false, new Callable<ImageResponse>() {
            @Override
            public ImageResponse call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    ImageResponse _result = null;
                    // Only the first matching row is used. No match gives null rather than an
                    // empty response.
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

            // The bound query is reused on each rerun, so it goes back to Room's pool only when
            // this callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The image list is converted to and from JSON in this class, so no Room type converters are
     * declared.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

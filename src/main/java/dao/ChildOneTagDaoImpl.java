/*
 * Caches the tag list in table_TAGNORMAL_ALL_V1_Model and serves it as LiveData. insertAll deletes
 * any row with a tag's id and then inserts the tag, all in one transaction, so each id keeps a
 * single row. loadAll re-reads the whole table in rowid order whenever the table changes.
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

import tag.TagItem;

/**
 * ChildOneTagDao on table_TAGNORMAL_ALL_V1_Model, one row per tag id in the order stored.
 */
public final class ChildOneTagDaoImpl implements ChildOneTagDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TagItem> __insertionAdapterOfTagItem;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTag;

    public ChildOneTagDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTagItem = new EntityInsertionAdapter<TagItem>(__db) {
            @Override
            public String createQuery() {
                // Six columns are written, but TagItem supplies only four of them; the other two
                // get fixed values below.
                return "INSERT OR REPLACE INTO `table_TAGNORMAL_ALL_V1_Model` (`hc_lt_page`,`id_nortag`,`thumb`,`name_cl_nortag`,`total_img`,`total_page`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TagItem value) {
                // hc_lt_page is always written as empty text and total_page as 0, and loadAll
                // never reads either back.
                stmt.bindString(1, "");
                stmt.bindString(2, value.id != null ? value.id : "");
                stmt.bindString(3, value.imageName != null ? value.imageName : "");
                stmt.bindString(4, value.title != null ? value.title : "");
                stmt.bindLong(5, value.count);
                stmt.bindLong(6, 0);
            }
        };
        this.__preparedStmtOfDeleteTag = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `table_TAGNORMAL_ALL_V1_Model` WHERE `id_nortag` = ?";
            }
        };
    }

    @Override
    public void insertAll(List<TagItem> tags) {
        // A null list is a no-op rather than an error.
        if (tags == null) {
            return;
        }
        __db.assertNotSuspendingTransaction();
        // One delete statement is acquired for the whole batch and rebound for each tag.
        final SupportSQLiteStatement _delete = __preparedStmtOfDeleteTag.acquire();
        __db.beginTransaction();
        try {
            for (TagItem _tag : tags) {
                // Null entries in the list are skipped.
                if (_tag != null) {
                    // Deleting first removes a tag already cached under this id before its
                    // replacement is inserted. As a result, the re-stored tag gets a new row after
                    // the rows that remain.
                    _delete.bindString(1, _tag.id != null ? _tag.id : "");
                    _delete.executeUpdateDelete();
                    __insertionAdapterOfTagItem.insert(_tag);
                }
            }
            // The whole batch is one transaction, so a failure part-way leaves the table as it
            // was.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The delete statement is released only after the transaction ends, whether or not it
            // succeeded.
            __preparedStmtOfDeleteTag.release(_delete);
        }
    }

    @Override
    public LiveData<List<TagItem>> loadAll() {
        // Ordering by rowid lists tags in the order their rows were inserted.
        final String _sql = "SELECT `id_nortag`, `thumb`, `name_cl_nortag`, `total_img` FROM `table_TAGNORMAL_ALL_V1_Model` ORDER BY rowid";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query re-runs on every change to the table; the statement is released in finalize.
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_TAGNORMAL_ALL_V1_Model"}, false, new Callable<List<TagItem>>() {
            @Override
            public List<TagItem> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TagItem> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TagItem _item = new TagItem();
                        _item.id = _cursor.getString(0);
                        _item.imageName = _cursor.getString(1);
                        _item.title = _cursor.getString(2);
                        _item.count = _cursor.getInt(3);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

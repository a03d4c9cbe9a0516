/*
 * Keeps a single keys row and two tag tables whose titles are searchable. Every write uses a
 * shared statement that statement builds once in the constructor; it is acquired per call, run
 * inside one transaction and released in finally. Tags are upserted: saveTags tries an UPDATE by
 * id and inserts only when no row changed, so rows are never replaced behind the FTS4 index. The
 * searches join each tag table to its FTS4 table on docid and emit LiveData that re-runs whenever
 * either table changes.
 */
package dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import entity.RecordItem;
import tag.TagItem;

/**
 * ParentOneDetailDao: the keys row of Table_Search_All_With_Hashcode_V1_Model, and the normal and
 * special search tags, whose titles the FTS4 tables index by id_*_for_search (their rowid).
 */
public final class ParentOneDetailDaoImpl implements ParentOneDetailDao {
    private final RoomDatabase __db;

    /**
     * Clears the whole keys table. It is paired with the insert below so that a single row
     * remains.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteRecord;

    private final SharedSQLiteStatement __preparedStmtOfInsertRecord;

    /**
     * Each update statement is used together with the insert statement of the same tag kind. Both
     * share bind positions 1 to 4, which bindTag fills for either.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateNormal;

    private final SharedSQLiteStatement __preparedStmtOfInsertNormal;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSpecial;

    private final SharedSQLiteStatement __preparedStmtOfInsertSpecial;

    public ParentOneDetailDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDeleteRecord = statement("DELETE FROM `Table_Search_All_With_Hashcode_V1_Model`");
        this.__preparedStmtOfInsertRecord = statement("INSERT OR REPLACE INTO `Table_Search_All_With_Hashcode_V1_Model` (`hc_lt_nortag`,`hc_lt_sptag`) VALUES (?,?)");
        // An existing tag is updated in place, not replaced: REPLACE would delete the old row
        // without firing the delete trigger, and leave its words in the FTS index.
        this.__preparedStmtOfUpdateNormal = statement("UPDATE `Table_Search_Tag_Normal_Model` SET `thumb` = ?, `name_nortag` = ?, `total_img` = ? WHERE `id_nortag` = ?");
        // No id_nortag_for_search value is given, so SQLite assigns it; this is the value the FTS4
        // docid is joined against.
        this.__preparedStmtOfInsertNormal = statement("INSERT INTO `Table_Search_Tag_Normal_Model` (`thumb`,`name_nortag`,`total_img`,`id_nortag`,`hc_lt_page`,`total_page`) VALUES (?,?,?,?,?,?)");
        this.__preparedStmtOfUpdateSpecial = statement("UPDATE `Table_Search_Tag_Special_Model` SET `thumb` = ?, `name_sptag` = ?, `total_img` = ? WHERE `id_sptag` = ?");
        this.__preparedStmtOfInsertSpecial = statement("INSERT INTO `Table_Search_Tag_Special_Model` (`thumb`,`name_sptag`,`total_img`,`id_sptag`,`hc_lt_page`,`total_page`) VALUES (?,?,?,?,?,?)");
    }

    /**
     * Wraps fixed SQL in a SharedSQLiteStatement bound to this database.
     */
    private SharedSQLiteStatement statement(final String sql) {
        return new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    @Override
    public void insert(RecordItem record) {
        // A null record leaves the stored keys as they are.
        if (record == null) {
            return;
        }
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _delete = __preparedStmtOfDeleteRecord.acquire();
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertRecord.acquire();
        _stmt.bindString(1, record.normalKey != null ? record.normalKey : "");
        _stmt.bindString(2, record.specialKey != null ? record.specialKey : "");
        __db.beginTransaction();
        try {
            // Clearing the table before inserting keeps one keys row, which load reads with LIMIT
            // 1.
            _delete.executeUpdateDelete();
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteRecord.release(_delete);
            __preparedStmtOfInsertRecord.release(_stmt);
        }
    }

    @Override
    public LiveData<RecordItem> load() {
        // When there is no row, the LiveData emits null.
        final String _sql = "SELECT `hc_lt_nortag`, `hc_lt_sptag` FROM `Table_Search_All_With_Hashcode_V1_Model` LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"Table_Search_All_With_Hashcode_V1_Model"}, false, new Callable<RecordItem>() {
            @Override
            public RecordItem call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    RecordItem _result = null;
                    if (_cursor.moveToFirst()) {
                        _result = new RecordItem();
                        _result.normalKey = _cursor.getString(0);
                        _result.specialKey = _cursor.getString(1);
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

    @Override
    public void insertNormalTags(List<TagItem> tags) {
        // Normal and special tags differ only in the statements passed in; the logic itself is
        // shared in saveTags.
        saveTags(tags, __preparedStmtOfUpdateNormal, __preparedStmtOfInsertNormal);
    }

    @Override
    public void insertSpecialTags(List<TagItem> tags) {
        saveTags(tags, __preparedStmtOfUpdateSpecial, __preparedStmtOfInsertSpecial);
    }

    /**
     * Updates the row of each tag id, or inserts one when there is none; both statements take
     * thumb, title, count and id first, the insert then hc_lt_page and total_page.
     */
    private void saveTags(List<TagItem> tags, SharedSQLiteStatement update, SharedSQLiteStatement insert) {
        if (tags == null) {
            return;
        }
        __db.assertNotSuspendingTransaction();
        // Both statements are acquired once and rebound for every tag.
        final SupportSQLiteStatement _update = update.acquire();
        final SupportSQLiteStatement _insert = insert.acquire();
        __db.beginTransaction();
        try {
            for (TagItem _tag : tags) {
                if (_tag == null) {
                    continue;
                }
                bindTag(_update, _tag);
                // Zero rows updated means the id is new. For example, saving id "7" titled "Sea"
                // into an empty table updates nothing and inserts. Saving it again titled "Blue
                // Sea" updates one row and skips the insert.
                if (_update.executeUpdateDelete() == 0) {
                    bindTag(_insert, _tag);
                    // Only the insert has positions 5 and 6: hc_lt_page is always empty text and
                    // total_page is always 0.
                    _insert.bindString(5, "");
                    _insert.bindLong(6, 0);
                    _insert.executeInsert();
                }
            }
            // All tags commit together, and an exception rolls back the whole batch.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            update.release(_update);
            insert.release(_insert);
        }
    }

    private static void bindTag(SupportSQLiteStatement stmt, TagItem tag) {
        stmt.bindString(1, tag.imageName != null ? tag.imageName : "");
        stmt.bindString(2, tag.title != null ? tag.title : "");
        stmt.bindLong(3, tag.count);
        // Null texts become empty text, as in every other write here.
        stmt.bindString(4, tag.id != null ? tag.id : "");
    }

    @Override
    public LiveData<List<TagItem>> searchNormalTags(String ftsQuery) {
        // The join maps each FTS4 match back to its tag row through docid. Results are listed in
        // ascending for-search id, and both tables are observed so that a change to either re-runs
        // the search.
        return searchTags("SELECT `t`.`id_nortag`, `t`.`thumb`, `t`.`name_nortag`, `t`.`total_img` FROM `Table_Search_Tag_Normal_Model` AS `t` JOIN `Fts4_Search_Tag_Normal_Model` ON `Fts4_Search_Tag_Normal_Model`.`docid` = `t`.`id_nortag_for_search` WHERE `Fts4_Search_Tag_Normal_Model` MATCH ? ORDER BY `t`.`id_nortag_for_search`",
                new String[]{"Table_Search_Tag_Normal_Model", "Fts4_Search_Tag_Normal_Model"}, ftsQuery);
    }

    @Override
    public LiveData<List<TagItem>> searchSpecialTags(String ftsQuery) {
        return searchTags("SELECT `t`.`id_sptag`, `t`.`thumb`, `t`.`name_sptag`, `t`.`total_img` FROM `Table_Search_Tag_Special_Model` AS `t` JOIN `Fts4_Search_Tag_Special_Model` ON `Fts4_Search_Tag_Special_Model`.`docid` = `t`.`id_sptag_for_search` WHERE `Fts4_Search_Tag_Special_Model` MATCH ? ORDER BY `t`.`id_sptag_for_search`",
                new String[]{"Table_Search_Tag_Special_Model", "Fts4_Search_Tag_Special_Model"}, ftsQuery);
    }

    /**
     * Tags of a search query whose columns are id, thumb, title and count. Text that is no valid
     * full-text query, such as a lone quote, finds nothing.
     */
    private LiveData<List<TagItem>> searchTags(String _sql, String[] tables, String ftsQuery) {
        // The query has one parameter, the MATCH text. It is kept for the life of the LiveData and
        // released in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, ftsQuery != null ? ftsQuery : "");
        return __db.getInvalidationTracker().createLiveData(tables, false, new Callable<List<TagItem>>() {
            @Override
            public List<TagItem> call() {
                final Cursor _cursor;
                // A failing query yields an empty list instead of an error. The cursor is closed
                // only in the second try, since none exists if the query throws.
                try {
                    _cursor = DBUtil.query(__db, _statement, false, null);
                } catch (SQLiteException e) {
                    return new ArrayList<>();
                }
                try {
                    // Columns come back as id, thumb, title and count for both tag kinds.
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
                // Frees the query once the callable is collected.
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

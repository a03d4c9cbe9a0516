/*
 * Stores album images as rows of tableImageAutoModel and serves them back. Writes go through
 * prepared statements that are built once in the constructor and then shared. For each write,
 * execute acquires a statement, binds its text arguments, runs it in a transaction and releases
 * it. Reads build a RoomSQLiteQuery: loadLive and loadFolders hand it to a LiveData that re-runs
 * the query whenever the table changes, while loadList runs it once on the calling thread. Null
 * texts are bound as empty text throughout, so SQL NULL is never written.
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

import entity.AlbumItem;
import model.FolderItem;

/**
 * AutoWallpaperDao on tableImageAutoModel, one row per album image in the order it was added.
 */
public final class ChildOneDaoImpl implements AutoWallpaperDao {
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE for one AlbumItem, and is reused for every insert.
     */
    private final EntityInsertionAdapter<AlbumItem> __insertionAdapterOfAlbumItem;

    /**
     * These shared statements are one per write. Each is acquired and released around a single
     * execute call, so none is held between calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    private final SharedSQLiteStatement __preparedStmtOfDeleteFolder;

    public ChildOneDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAlbumItem = new EntityInsertionAdapter<AlbumItem>(__db) {
            @Override
            public String createQuery() {
                // When a row conflicts on a unique constraint, SQLite drops the conflicting row
                // and then inserts, so a duplicate does not raise an error.
                return "INSERT OR REPLACE INTO `tableImageAutoModel` (`minimum_height`,`minimum_width`,`name_folder`,`name_image_with_file_extension`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AlbumItem value) {
                // Values are bound in the order of the column list above: height, width, folder,
                // file name.
                stmt.bindLong(1, value.minHeight);
                stmt.bindLong(2, value.minWidth);
                // A null folder or file name is stored as empty text rather than as NULL.
                stmt.bindString(3, value.folderName != null ? value.folderName : "");
                stmt.bindString(4, value.fileName != null ? value.fileName : "");
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tableImageAutoModel` WHERE `name_image_with_file_extension` = ?";
            }
        };
        // OR REPLACE: moving an image into an album that already holds it keeps one row.
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `tableImageAutoModel` SET `name_folder` = ? WHERE `name_image_with_file_extension` = ?";
            }
        };
        this.__preparedStmtOfDeleteFolder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tableImageAutoModel` WHERE `name_folder` = ?";
            }
        };
    }

    @Override
    public void insert(AlbumItem item) {
        // Room rejects this blocking call when it is issued from inside a coroutine-suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAlbumItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(String path) {
        execute(__preparedStmtOfDelete, path);
    }

    @Override
    public void update(String path, String folder) {
        // The argument order must match the SQL: folder fills the SET placeholder and path fills
        // the WHERE one. Swapping them would match on the wrong column.
        execute(__preparedStmtOfUpdate, folder, path);
    }

    @Override
    public void deleteFolder(String folder) {
        execute(__preparedStmtOfDeleteFolder, folder);
    }

    /** Runs a shared statement in its own transaction with the given text arguments. */
    private void execute(SharedSQLiteStatement statement, String... args) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, which must be released in finally so
        // the next caller can reuse it.
        final SupportSQLiteStatement _stmt = statement.acquire();
        for (int i = 0; i < args.length; i++) {
            // SQLite parameters are 1-based, so args[0] binds to ?1. For update, folder becomes ?1
            // and path becomes ?2.
            _stmt.bindString(i + 1, args[i] != null ? args[i] : "");
        }
        __db.beginTransaction();
        try {
            // The affected row count is ignored, so a path that matches nothing is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released after the transaction ends, even when the statement
            // throws.
            statement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<AlbumItem>> loadLive(String folder) {
        // The query is acquired once and reused for every re-run of the LiveData. For that reason
        // it is released only in the callable's finalize, not after each read.
        final RoomSQLiteQuery _statement = acquireAlbum(folder);
        // Room re-runs call whenever tableImageAutoModel is invalidated. The false argument means
        // the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"tableImageAutoModel"}, false, new Callable<List<AlbumItem>>() {
            @Override
            public List<AlbumItem> call() {
                return readAlbum(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<AlbumItem> loadList(String folder) {
        final RoomSQLiteQuery _statement = acquireAlbum(folder);
        // This is a blocking read on the calling thread. The query is released in finally because
        // no LiveData shares it.
        __db.assertNotSuspendingTransaction();
        try {
            return readAlbum(_statement);
        } finally {
            _statement.release();
        }
    }

    private static RoomSQLiteQuery acquireAlbum(String folder) {
        // ORDER BY rowid returns the images in the order their rows were created.
        final String _sql = "SELECT `minimum_height`, `minimum_width`, `name_folder`, `name_image_with_file_extension` FROM `tableImageAutoModel` WHERE `name_folder` = ? ORDER BY rowid";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null folder is mapped to empty text, the same way writes map it, so the two match.
        _statement.bindString(1, folder != null ? folder : "");
        return _statement;
    }

    private List<AlbumItem> readAlbum(RoomSQLiteQuery _statement) {
        // false skips copying the cursor into memory; the cursor is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The list is pre-sized from the row count so it never needs to grow.
            final List<AlbumItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AlbumItem _item = new AlbumItem();
                // Column indexes follow the SELECT column order, not the order of the table.
                _item.minHeight = _cursor.getInt(0);
                _item.minWidth = _cursor.getInt(1);
                _item.folderName = _cursor.getString(2);
                _item.fileName = _cursor.getString(3);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /** Each album with the file of its first row as the cover and its row count. */
    @Override
    public LiveData<List<FolderItem>> loadFolders() {
        // The subquery picks each album's lowest-rowid file as its cover. For example, rows (A,
        // x.jpg), (B, y.jpg), (A, z.jpg) inserted in that order give (A, x.jpg, 2) and (B, y.jpg,
        // 1), sorted by album name.
        final String _sql = "SELECT `name_folder`, (SELECT `name_image_with_file_extension` FROM `tableImageAutoModel` AS `first` WHERE `first`.`name_folder` = `album`.`name_folder` ORDER BY rowid LIMIT 1), COUNT(*) FROM `tableImageAutoModel` AS `album` GROUP BY `name_folder` ORDER BY `name_folder`";
        // The query takes no parameters; the same query object serves every re-run and is freed in
        // finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"tableImageAutoModel"}, false, new Callable<List<FolderItem>>() {
            @Override
            public List<FolderItem> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<FolderItem> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The columns read are album name, cover file name and image count.
                        _result.add(new FolderItem(_cursor.getString(0), _cursor.getString(1), _cursor.getInt(2)));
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

    /**
     * Always empty, because no column here needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

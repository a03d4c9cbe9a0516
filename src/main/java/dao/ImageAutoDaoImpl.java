/*
 * Writes ListEntry rows into ChildOne_3_Model, one transaction per batch. A single INSERT OR
 * REPLACE adapter is reused for every entry.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import entity.ListEntry;

/**
 * ImageAutoDao on ChildOne_3_Model.
 */
public final class ImageAutoDaoImpl implements ImageAutoDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ListEntry> __insertionAdapterOfListEntry;

    public ImageAutoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfListEntry = new EntityInsertionAdapter<ListEntry>(__db) {
            @Override
            public String createQuery() {
                // A row that conflicts on a unique constraint is replaced instead of failing the
                // batch.
                return "INSERT OR REPLACE INTO `ChildOne_3_Model` (`eChild_One`,`id_child`,`name_child`,`total_img`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ListEntry value) {
                // Position, image id, list key and total are bound in the column order above; null
                // texts become empty text.
                stmt.bindLong(1, value.position);
                stmt.bindString(2, value.imageId != null ? value.imageId : "");
                stmt.bindString(3, value.listKey != null ? value.listKey : "");
                stmt.bindLong(4, value.total);
            }
        };
    }

    @Override
    public void insertAll(List<ListEntry> entries) {
        // A null list writes nothing.
        if (entries == null) {
            return;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each entry is inserted in turn. Any failure skips setTransactionSuccessful, so the
            // whole batch rolls back.
            __insertionAdapterOfListEntry.insert(entries);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

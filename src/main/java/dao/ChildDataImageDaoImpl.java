/*
 * Keeps the database handle for a DAO that has no queries, so nothing here reads or writes it.
 */
package dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * ChildDataImageDao has no queries, so this holds only the database.
 */
public final class ChildDataImageDaoImpl implements ChildDataImageDao {
    private final RoomDatabase __db;

    public ChildDataImageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Always empty, because nothing here needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

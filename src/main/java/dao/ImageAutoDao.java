/*
 * Declares batch storage of list entries that record which image sits where.
 */
package dao;

import java.util.List;

import entity.ListEntry;

/**
 * Index of which cached list holds which image (ChildOne_3_Model).
 */
public interface ImageAutoDao {
    void insertAll(List<ListEntry> entries);
}

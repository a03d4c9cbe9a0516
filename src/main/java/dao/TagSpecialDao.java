/*
 * Declares stored image records grouped by a numeric category, with writes, deletes and an
 * observable newest-first list per category.
 */
package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import entity.ImageItem;

/**
 * Image records by category, such as the history of viewed images (Table_Child_Data_Image_V1_Model).
 */
public interface TagSpecialDao {
    /** Stores the image as the newest of its category, replacing an earlier record of it. */
    void insert(ImageItem item);

    /** Removes every record of the category. */
    void delete(int category);

    /**
     * Removes records whose path matches, in every category.
     */
    void deleteByPath(String path);

    /** Newest first. */
    LiveData<List<ImageItem>> loadByCategory(int category);
}

/*
 * Declares how tags are cached: stored by id with older copies replaced, and observed as one list.
 */
package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import tag.TagItem;

/**
 * The cached tag list (table_TAGNORMAL_ALL_V1_Model).
 */
public interface ChildOneTagDao {
    /** Stores each tag, replacing an earlier row with its id. */
    void insertAll(List<TagItem> tags);

    LiveData<List<TagItem>> loadAll();
}

/*
 * Declares storage for searchable tags and for the keys of the lists they came from. The keys row
 * is replaced as a whole and observed. Tags are upserted by id, and each tag kind is searched by
 * title through a full-text query.
 */
package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import entity.RecordItem;
import tag.TagItem;

/**
 * The tags kept for full-text search, and the content keys of the lists they came from.
 */
public interface ParentOneDetailDao {
    /** Replaces the stored keys. */
    void insert(RecordItem record);

    /** The stored keys, or null when there are none. */
    LiveData<RecordItem> load();

    /** Stores each tag, replacing an earlier row with its id. */
    void insertNormalTags(List<TagItem> tags);

    void insertSpecialTags(List<TagItem> tags);

    /** Normal tags whose title matches the FTS4 query, such as "sea* blue* "; empty for "". */
    LiveData<List<TagItem>> searchNormalTags(String ftsQuery);

    LiveData<List<TagItem>> searchSpecialTags(String ftsQuery);
}

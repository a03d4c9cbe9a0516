package dao;

import androidx.lifecycle.LiveData;

import response.ImageResponse;

/**
 * Cached image pages of special tags (table_ParentOne_TAGSPECIAL_Detail_With_IMAGE_ALL_V1_Model).
 */
public interface TagSearchDao {
    /** Replaces page page of tag tagId. */
    void save(String tagId, int page, ImageResponse data);

    /** Page page of tag tagId, or null when it is not cached. */
    LiveData<ImageResponse> load(String tagId, int page);
}

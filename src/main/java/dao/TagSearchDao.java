package dao;

import androidx.lifecycle.LiveData;

import response.ImageResponse;

/**
 * Cached image pages of special tags (table_ParentOne_TAGSPECIAL_Detail_With_IMAGE_ALL_V1_Model).
 */
public interface TagSearchDao {
    /** Replaces page j of tag u_path. */
    void save(String u_path, int j, ImageResponse data);

    /** Page j of tag u_path, or null when it is not cached. */
    LiveData<ImageResponse> load(String u_path, int j);
}

package dao;

import androidx.lifecycle.LiveData;

import response.ImageResponse;

/**
 * Cached image pages of normal tags (table_ParentOne_TAGNORMAL_Detail_With_IMAGE_ALL_V1_Model).
 */
public interface ChildSearchDao {
    /** Replaces page j of tag u_path. */
    void save(String u_path, int j, ImageResponse data);

    /** Page j of tag u_path, or null when it is not cached. */
    LiveData<ImageResponse> load(String u_path, int j);
}

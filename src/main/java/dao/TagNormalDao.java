package dao;

import androidx.lifecycle.LiveData;

import response.ImageResponse;

/**
 * The one cached For You list (table_ParentOne_HOME_FUNCTION_V1_Model).
 */
public interface TagNormalDao {
    /** Replaces the cached list. */
    void insert(ImageResponse response);

    /** The cached list, or null when there is none. */
    LiveData<ImageResponse> load();
}

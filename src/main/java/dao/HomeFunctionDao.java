package dao;

import androidx.lifecycle.LiveData;

import response.ImageResponse;

/**
 * Cached image lists, one per sort order (table_ParentOne_IMAGE_All_Child_V1_Model).
 */
public interface HomeFunctionDao {
    /** Replaces the list cached under the response's sort order. */
    void insert(ImageResponse response);

    /** The list cached under the sort order, or null when there is none. */
    LiveData<ImageResponse> load(int sortOrder);
}

/*
 * Feeds Home from two sources. One is the album list, the same query the album screen uses. The
 * other is the catalog response cached under the newest sort order.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import enums.SortOrder;

import mel.changer.wallpaper.data.room_sqlite.WallpaperRepository;

import model.FolderItem;

import response.ImageResponse;

/**
 * Home's albums from the database and its catalog images, cached in the database as the newest
 * list.
 */
public class HomeViewModel extends AndroidViewModel {
    private final WallpaperRepository repository;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        repository = new WallpaperRepository(application);
    }

    public LiveData<List<FolderItem>> getFolders() {
        return repository.getAllLiveItems();
    }

    public LiveData<ImageResponse> getImages() {
        // Only a response cached under KEY_NEWEST reaches this LiveData.
        return repository.getGroup(SortOrder.KEY_NEWEST);
    }

    public void setImageResponse(ImageResponse response) {
        // The response is saved as given, with the sortOrder the caller put on it.
        repository.saveGroupAsync(response);
    }
}

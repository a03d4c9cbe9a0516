/*
 * Reads and writes the cached For You response through the repository's status entry. getResult
 * observes that entry, and setResult hands a new response to the asynchronous save.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import mel.changer.wallpaper.data.room_sqlite.WallpaperRepository;

import response.ImageResponse;

/**
 * The For You images, cached in the database.
 */
public class ForYouViewModel extends AndroidViewModel {
    private final WallpaperRepository repository;

    public ForYouViewModel(@NonNull Application application) {
        super(application);
        repository = new WallpaperRepository(application);
    }

    public LiveData<ImageResponse> getResult() {
        return repository.getStatus();
    }

    public void setResult(ImageResponse result) {
        repository.saveStatusAsync(result);
    }
}

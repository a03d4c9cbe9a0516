/*
 * Caches and observes the catalog's trending response under the KEY_TRENDING sort order in the
 * repository's group storage.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import enums.SortOrder;

import mel.changer.wallpaper.data.room_sqlite.WallpaperRepository;

import response.ImageResponse;

/**
 * The catalog's trending images, cached in the database as the trending list.
 */
public class TrendingViewModel extends AndroidViewModel {
    private final WallpaperRepository repository;

    public TrendingViewModel(@NonNull Application application) {
        super(application);
        repository = new WallpaperRepository(application);
    }

    public LiveData<ImageResponse> getImages() {
        return repository.getGroup(SortOrder.KEY_TRENDING);
    }

    public void setImages(ImageResponse response) {
        // The response is marked KEY_TRENDING before saving so that getImages, which reads that
        // order, finds it. This replaces any sortOrder the caller set, including the -1 default.
        response.sortOrder = SortOrder.KEY_TRENDING.getValue();
        repository.saveGroupAsync(response);
    }
}

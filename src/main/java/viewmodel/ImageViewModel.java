/*
 * Finds an image by id in FileManager's current list and saves a history-category version of it
 * through the repository.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import entity.ImageItem;

import enums.CategoryFilter;

import helper.FileManager;
import helper.ImageRepository;

import mel.changer.wallpaper.data.room_sqlite.WallpaperRepository;

/**
 * Records each image the pager shows in the history.
 */
public class ImageViewModel extends AndroidViewModel {
    private final WallpaperRepository repository;

    public ImageViewModel(@NonNull Application application) {
        super(application);
        repository = new WallpaperRepository(application);
    }

    /**
     * Records the image of the pager's list with this id.
     */
    public void saveToHistory(String id) {
        // A linear scan in which the first item with an equal id wins. An id not in the list
        // records nothing, and items with a null id are skipped.
        for (ImageItem item : FileManager.getInstance().getImages()) {
            if (item.id != null && item.id.equals(id)) {
                repository.saveOptionAsync(ImageRepository.getInstance().copyWithCategory(item, CategoryFilter.KEY_HISTORY));
                return;
            }
        }
    }
}

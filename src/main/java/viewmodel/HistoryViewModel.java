/*
 * Reads and clears the history category of the image store. getItems observes the rows filed under
 * KEY_HISTORY, and clearAll deletes that whole category.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import entity.ImageItem;

import enums.CategoryFilter;

import mel.changer.wallpaper.data.room_sqlite.WallpaperRepository;

/**
 * The images viewed in the pager, most recent first.
 */
public class HistoryViewModel extends AndroidViewModel {
    private final WallpaperRepository repository;

    public HistoryViewModel(@NonNull Application application) {
        super(application);
        repository = new WallpaperRepository(application);
    }

    public LiveData<List<ImageItem>> getItems() {
        return repository.getByCategory(CategoryFilter.KEY_HISTORY);
    }

    public void clearAll() {
        // The delete takes the category's stored value, while the query in getItems takes the enum
        // itself.
        repository.deleteCategoryAsync(CategoryFilter.KEY_HISTORY.getValue());
    }
}

/*
 * Caches the catalog's tags in the repository and observes them back. setTags saves the whole list
 * asynchronously, and getTags reports every stored entry.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import mel.changer.wallpaper.data.room_sqlite.WallpaperRepository;

import tag.TagItem;

/**
 * The catalog's tags, cached in the database.
 */
public class TagViewModel extends AndroidViewModel {
    private final WallpaperRepository repository;

    public TagViewModel(@NonNull Application application) {
        super(application);
        repository = new WallpaperRepository(application);
    }

    public LiveData<List<TagItem>> getTags() {
        return repository.getAllEntries();
    }

    public void setTags(List<TagItem> tags) {
        repository.saveAllEntriesAsync(tags);
    }
}

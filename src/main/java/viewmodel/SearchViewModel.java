/*
 * Turns a typed query into one result list built from two tag searches. setQuery trims the text
 * into a LiveData that switchMap watches. Each new query starts a search of the normal tags and a
 * search of the special tags, and a MediatorLiveData merges their latest results into rows marked
 * normal or special. The two setters save the tags those searches read from.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.List;

import mel.changer.wallpaper.data.room_sqlite.WallpaperRepository;

import model.PageStoreItem;

import tag.TagItem;

import viewtype.PageStoreViewType;

/**
 * Full-text search over the normal and special tags cached from the catalog: normal matches
 * first, then special ones.
 */
public class SearchViewModel extends AndroidViewModel {
    private final WallpaperRepository repository;
    /**
     * It starts as an empty string, so a search runs as soon as results gets an observer.
     */
    private final MutableLiveData<String> query = new MutableLiveData<>("");
    private final LiveData<List<PageStoreItem>> results;

    public SearchViewModel(@NonNull Application application) {
        super(application);
        repository = new WallpaperRepository(application);
        // When a new query arrives, switchMap stops forwarding the previous query's merged
        // LiveData, so results from an older search no longer reach observers.
        results = Transformations.switchMap(query, this::search);
    }

    public LiveData<List<PageStoreItem>> getResults() {
        return results;
    }

    public void setQuery(String text) {
        // Null becomes the empty string and surrounding spaces are trimmed, so " cat " and "cat"
        // run the same search.
        query.setValue(text != null ? text.trim() : "");
    }

    /**
     * Stores the catalog's normal tags where the search looks.
     */
    public void setNormalTags(List<TagItem> tags) {
        repository.saveRecordsAsync(tags);
    }

    /**
     * Stores the catalog's special tags where the search looks.
     */
    public void setSpecialTags(List<TagItem> tags) {
        repository.saveEntriesAsync(tags);
    }

    private LiveData<List<PageStoreItem>> search(String text) {
        LiveData<List<TagItem>> normal = repository.searchRecords(text);
        LiveData<List<TagItem>> special = repository.searchItems(text);
        MediatorLiveData<List<PageStoreItem>> merged = new MediatorLiveData<>();
        // When either source emits, the whole list is rebuilt from both current values. A source
        // that hasn't delivered yet reads as null and adds nothing, so normal matches can show
        // before the special ones arrive.
        merged.addSource(normal, tags -> merged.setValue(merge(normal.getValue(), special.getValue())));
        merged.addSource(special, tags -> merged.setValue(merge(normal.getValue(), special.getValue())));
        return merged;
    }

    /**
     * Normal tags always come first and special ones after, each in the order its search returned
     * them.
     */
    private List<PageStoreItem> merge(List<TagItem> normal, List<TagItem> special) {
        List<PageStoreItem> items = new ArrayList<>();
        if (normal != null) {
            for (TagItem tag : normal) {
                items.add(new PageStoreItem(PageStoreViewType.KEY_TYPE_TAG_NORMAL, tag));
            }
        }
        if (special != null) {
            for (TagItem tag : special) {
                items.add(new PageStoreItem(PageStoreViewType.KEY_TYPE_TAG_SPECIAL, tag));
            }
        }
        return items;
    }
}

/*
 * Makes category-tagged copies of images and index entries for cached lists. Neither method
 * changes its input.
 */
package helper;

import java.util.ArrayList;
import java.util.List;

import entity.ImageItem;
import entity.ListEntry;

import enums.CategoryFilter;

/**
 * Turns catalog images into the records the database keeps of them.
 */
public class ImageRepository {
    private static ImageRepository instance;

    public static synchronized ImageRepository getInstance() {
        if (instance == null) {
            instance = new ImageRepository();
        }
        return instance;
    }

    /**
     * A copy of the image recorded under the given category, or null for no image.
     */
    public ImageItem copyWithCategory(ImageItem item, CategoryFilter filter) {
        if (item == null) {
            return null;
        }
        // A new object, so the caller's item keeps its own category.
        ImageItem state = new ImageItem();
        state.id = item.id;
        state.path = item.path;
        // A null filter falls back to KEY_DEFAULT, so the category is always 0 or 1.
        state.category = (filter != null ? filter : CategoryFilter.KEY_DEFAULT).getValue();
        return state;
    }

    /**
     * One index entry per image of the list stored under key: its position and the list's size.
     */
    public List<ListEntry> toEntries(List<ImageItem> items, String key) {
        List<ListEntry> entries = new ArrayList<>();
        if (items == null) {
            return entries;
        }
        for (int i = 0; i < items.size(); i++) {
            ImageItem item = items.get(i);
            // Entries with no image or no id are skipped but keep their index. [a, null, c] gives
            // a at 0 and c at 2, each with total 3.
            if (item == null || item.id == null) {
                continue;
            }
            ListEntry entry = new ListEntry();
            entry.position = i;
            entry.imageId = item.id;
            // A null key is stored as an empty listKey, never as null.
            entry.listKey = key != null ? key : "";
            // total is the size of the whole input, skipped items included.
            entry.total = items.size();
            entries.add(entry);
        }
        return entries;
    }
}

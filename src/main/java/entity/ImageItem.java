/*
 * A mutable value holder with public fields. Equality covers id, path and category, so the same
 * image under two categories gives two different items.
 */
package entity;

import java.util.Objects;

/**
 * One catalog image: its id (the file name without extension), its path under the catalog root,
 * and the category it is recorded under (CategoryFilter values).
 */
public class ImageItem {
    public String id;
    public String path;
    public int category;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ImageItem)) {
            return false;
        }
        ImageItem item = (ImageItem) other;
        // Null id or path only matches another null. Category is compared as the stored int.
        return category == item.category && Objects.equals(id, item.id) && Objects.equals(path, item.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, path, category);
    }
}

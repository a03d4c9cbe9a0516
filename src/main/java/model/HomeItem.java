/*
 * Pairs a row type with an album summary. A row built without setFolder keeps a null folder.
 * Equality and hashing use both the type and the folder, so two rows of the same type with no
 * folder are equal.
 */
package model;

import java.util.Objects;

import viewtype.HomeViewType;

/**
 * One row of the home album list: the add-image tile or an album.
 */
public class HomeItem {
    private final HomeViewType viewType;
    /**
     * Mutable, unlike viewType. Changing it after the item is stored in a hash-based collection
     * changes its hash code.
     */
    private FolderItem folder;

    public HomeItem(HomeViewType viewType) {
        this.viewType = viewType;
    }

    public HomeViewType getViewType() {
        return viewType;
    }

    public FolderItem getFolderItem() {
        return folder;
    }

    public void setFolder(FolderItem folder) {
        this.folder = folder;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HomeItem)) {
            return false;
        }
        HomeItem item = (HomeItem) other;
        return viewType == item.viewType && Objects.equals(folder, item.folder);
    }

    @Override
    public int hashCode() {
        return Objects.hash(viewType, folder);
    }
}

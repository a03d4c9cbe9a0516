/*
 * Row for the tag store list that keeps the tag in the field matching its type. Equality covers
 * the type and both fields, so rows compare through their tag's own equality.
 */
package model;

import java.util.Objects;

import tag.TagItem;
import viewtype.PageStoreViewType;

/**
 * One row of the tag store list: a normal or a special tag.
 */
public class PageStoreItem {
    public final PageStoreViewType viewType;
    public final TagItem normalTag;
    public final TagItem specialTag;

    public PageStoreItem(PageStoreViewType viewType, TagItem tag) {
        this.viewType = viewType;
        // Only the field for the given type is filled; any other type leaves both fields null. For
        // example, a special row has normalTag null and specialTag set.
        this.normalTag = viewType == PageStoreViewType.KEY_TYPE_TAG_NORMAL ? tag : null;
        this.specialTag = viewType == PageStoreViewType.KEY_TYPE_TAG_SPECIAL ? tag : null;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PageStoreItem)) {
            return false;
        }
        PageStoreItem item = (PageStoreItem) other;
        return viewType == item.viewType && Objects.equals(normalTag, item.normalTag)
                && Objects.equals(specialTag, item.specialTag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(viewType, normalTag, specialTag);
    }
}

/*
 * Each constant carries the int stored for a list: 0 for trending, 1 for newest.
 */
package enums;

/**
 * Order of a cached catalog image list; the value is the list's is_newest column.
 */
public enum SortOrder {
    KEY_TRENDING(0),
    KEY_NEWEST(1);

    private final int value;

    SortOrder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

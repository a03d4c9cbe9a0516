/*
 * Maps the tag list's two row kinds, normal and special, to the ints 0 and 1 and back. fromValue
 * scans the constants and returns null for any other int.
 */
package viewtype;

/**
 * Row kinds of the tag store list.
 */
public enum PageStoreViewType {
    KEY_TYPE_TAG_NORMAL(0),
    KEY_TYPE_TAG_SPECIAL(1);

    private final int value;

    PageStoreViewType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Null for a value that is no row kind.
     */
    public static PageStoreViewType fromValue(int value) {
        for (PageStoreViewType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}

/*
 * Maps Home's row kinds to fixed int view types and back. fromValue scans the constants, so 1
 * gives KEY_FOLDER_AUTO_VIEW and 2 gives null.
 */
package viewtype;

/**
 * Row kinds of the home album list.
 */
public enum HomeViewType {
    KEY_ADD_IMAGE_VIEW(0),
    KEY_FOLDER_AUTO_VIEW(1);

    private final int value;

    HomeViewType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Null for a value that is no row kind.
     */
    public static HomeViewType fromValue(int value) {
        for (HomeViewType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}

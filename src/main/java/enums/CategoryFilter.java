/*
 * Maps each category to the int kept in ImageItem.category. getValue returns it, 0 for default and
 * 1 for history.
 */
package enums;

/**
 * Where an image record belongs: the plain catalog, or the history of viewed images.
 */
public enum CategoryFilter {
    KEY_DEFAULT(0),
    KEY_HISTORY(1);

    private final int value;

    CategoryFilter(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

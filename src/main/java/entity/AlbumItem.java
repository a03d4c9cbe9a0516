/*
 * A mutable value holder with public fields. Two items are equal exactly when all four fields
 * match.
 */
package entity;

import java.util.Objects;

/**
 * One image of an auto-wallpaper album: the file auto_wallpaper/folderName/fileName and the size
 * it was saved with.
 */
public class AlbumItem {
    public String folderName;
    public String fileName;
    public int minWidth;
    public int minHeight;

    /**
     * Compares every field. Null names count as equal to each other through Objects.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AlbumItem)) {
            return false;
        }
        AlbumItem item = (AlbumItem) other;
        return minWidth == item.minWidth && minHeight == item.minHeight
                && Objects.equals(folderName, item.folderName) && Objects.equals(fileName, item.fileName);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal items land in the same bucket
        // of a set or map.
        return Objects.hash(folderName, fileName, minWidth, minHeight);
    }
}

/*
 * Immutable value compared on all three fields: two summaries are equal only when name, cover file
 * and count all match, and null names or file names compare equal to null.
 */
package model;

import java.util.Objects;

/**
 * Summary of one auto-wallpaper album: its name, the file used as its cover and its image count.
 */
public class FolderItem {
    private final String folderName;
    private final String fileName;
    private final int count;

    public FolderItem(String folderName, String fileName, int count) {
        this.folderName = folderName;
        this.fileName = fileName;
        this.count = count;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFileName() {
        return fileName;
    }

    public int getCount() {
        return count;
    }

    @Override
    public boolean equals(Object other) {
        // Also rejects null. Any subclass instance is compared by these same three fields.
        if (!(other instanceof FolderItem)) {
            return false;
        }
        FolderItem item = (FolderItem) other;
        return count == item.count && Objects.equals(folderName, item.folderName)
                && Objects.equals(fileName, item.fileName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(folderName, fileName, count);
    }
}

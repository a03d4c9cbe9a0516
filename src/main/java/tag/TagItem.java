/*
 * A value object for a catalog tag. Equality covers all four fields, so two tags match only when
 * id, image, title and count all agree, and hashCode hashes the same fields to stay consistent
 * with equals.
 */
package tag;

import java.util.Objects;

/**
 * A catalog tag: its id, the image shown for it, its title and how many images carry it.
 */
public class TagItem {
    public String id;
    public String imageName;
    public String title;
    public int count;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TagItem)) {
            return false;
        }
        TagItem item = (TagItem) other;
        return count == item.count && Objects.equals(id, item.id)
                && Objects.equals(imageName, item.imageName) && Objects.equals(title, item.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, imageName, title, count);
    }
}

/*
 * Reduces lists and responses to int hashes that can be compared to see whether shown content
 * changed. The hashes depend on the elements' own hashCode.
 */
package helper;

import java.util.List;
import java.util.Objects;

import response.ImageResponse;

/**
 * Content keys that tell whether a list shown on screen has changed.
 */
public class ImageMapper {
    private static ImageMapper instance;

    public static synchronized ImageMapper getInstance() {
        if (instance == null) {
            instance = new ImageMapper();
        }
        return instance;
    }

    /**
     * 0 for no response; otherwise a hash of its catalog key and its items.
     */
    public int computeImageKey(ImageResponse response) {
        if (response == null) {
            return 0;
        }
        // The same key with equal items in the same order gives the same hash. Different content
        // usually gives a different one, but a match does not prove equality.
        return Objects.hash(response.key, hashItems(response.items));
    }

    /**
     * 0 for no list; otherwise a hash of its items' contents, in order.
     */
    public int hashItems(List<?> items) {
        // List.hashCode combines the elements' hashCodes in order, so reordering changes the key,
        // and elements need content-based hashCode like ImageItem's.
        return items == null ? 0 : items.hashCode();
    }
}

/*
 * A mutable holder passed between the catalog screens and the database cache; its list and key
 * start empty rather than null.
 */
package response;

import java.util.ArrayList;
import java.util.List;

import entity.ImageItem;

/**
 * A list of catalog images with the content key the catalog gave it, and the order it is cached
 * under (SortOrder values, -1 while unset).
 */
public class ImageResponse {
    public int sortOrder = -1;
    public List<ImageItem> items = new ArrayList<>();
    public String key = "";
}

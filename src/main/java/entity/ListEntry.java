/*
 * Plain holder with no behaviour. ImageRepository.toEntries fills one per image.
 */
package entity;

/**
 * Index row telling which cached list (listKey) holds an image, at which position, and how long
 * that list is.
 */
public class ListEntry {
    public int position;
    public String imageId;
    public String listKey;
    public int total;
}

/*
 * Plain holder of two keys, with no equality or behaviour of its own.
 */
package entity;

/**
 * The content keys of the normal and special tag lists last stored for search.
 */
public class RecordItem {
    public String normalKey;
    public String specialKey;
}

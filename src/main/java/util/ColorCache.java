/*
 * A process-wide memory cache of palette colours, keyed by image path, so rows can reuse colours
 * already worked out. Background and text colours are kept in separate maps. Nothing is ever
 * removed, so entries last as long as the process.
 */
package util;

import java.util.HashMap;
import java.util.Map;

/**
 * Colours taken from an image's palette, kept by the image's path for the rows that show it.
 */
public class ColorCache {
    private static ColorCache instance;

    /**
     * Every accessor is synchronized on the single instance because plain HashMaps are not thread
     * safe.
     */
    private final Map<String, Integer> backgroundColors = new HashMap<>();
    private final Map<String, Integer> textColors = new HashMap<>();

    public static synchronized ColorCache getInstance() {
        if (instance == null) {
            instance = new ColorCache();
        }
        return instance;
    }

    /** -1 when none is kept. */
    public synchronized int getBackgroundColor(String key) {
        Integer color = backgroundColors.get(key);
        return color != null ? color : -1;
    }

    public synchronized void putBackgroundColor(String key, int color) {
        backgroundColors.put(key, color);
    }

    /** -1 when none is kept. */
    public synchronized int getTextColor(String key) {
        Integer color = textColors.get(key);
        return color != null ? color : -1;
    }

    public synchronized void putTextColor(String key, int color) {
        textColors.put(key, color);
    }
}

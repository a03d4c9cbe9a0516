/*
 * Turns image lists into JSON array text and back again, so a whole list fits in one column. In
 * both directions, JSON errors are logged through Logger instead of being thrown.
 */
package dao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import entity.ImageItem;
import helper.Logger;

/**
 * Stores an image list in one TEXT column (the lt_* columns) as a JSON array of {"id", "path"}.
 */
public final class ImageListConverter {
    /**
     * The class has only static helpers and is never instantiated.
     */
    private ImageListConverter() {
    }

    /** The JSON array of the images; null gives "[]" and null images are left out. */
    public static String toJson(List<ImageItem> items) {
        JSONArray array = new JSONArray();
        if (items != null) {
            for (ImageItem item : items) {
                if (item != null) {
                    JSONObject object = new JSONObject();
                    try {
                        // org.json drops a key whose value is null, so an image with no path is
                        // written as {"id":"a"}.
                        object.put("id", item.id).put("path", item.path);
                    } catch (JSONException e) {
                        Logger.getInstance().warn(e.getMessage());
                    }
                    // The object is added even if put failed, holding whatever fields were set.
                    array.put(object);
                }
            }
        }
        return array.toString();
    }

    /** The images of a JSON array; null, empty or malformed text gives the images read so far. */
    public static List<ImageItem> fromJson(String json) {
        List<ImageItem> items = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return items;
        }
        try {
            // Parsing stops at the first error, and the items already added are still returned.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws when an element is not an object, which ends the loop at
                // that element.
                JSONObject object = array.getJSONObject(i);
                ImageItem item = new ImageItem();
                // optString with a null fallback keeps a missing key as null. So {"id":"a"} reads
                // back with path null, matching what toJson wrote.
                item.id = object.optString("id", null);
                item.path = object.optString("path", null);
                items.add(item);
            }
        } catch (JSONException e) {
            Logger.getInstance().warn(e.getMessage());
        }
        return items;
    }
}

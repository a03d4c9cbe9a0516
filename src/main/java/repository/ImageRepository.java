/*
 * Shared singleton that runs each request on the disk executor. It performs an HTTP GET of the
 * URL, reads the body as UTF-8 into a JSONObject, then applies a format-specific parser. The
 * outcome, either a parsed value or the caught exception, is posted to the main-thread executor.
 * There the callback gets exactly one of onSuccess or onError, or nothing at all when the activity
 * is finishing or destroyed, so callers must not rely on a callback arriving.
 */
package repository;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import entity.ImageItem;

import mel.changer.wallpaper.AppExecutors;

import response.ImageResponse;

import tag.TagItem;

/**
 * Loads the catalog's image and tag listings over HTTP on the background thread and delivers them
 * on the main thread, unless the activity is gone by then.
 */
public class ImageRepository {
    /**
     * Used as both the connect timeout and the read timeout, so a stalled request fails with an
     * IOException after 15 seconds of connecting or of waiting for data.
     */
    private static final int TIMEOUT_MS = 15_000;

    private static ImageRepository instance;

    /** Turns a listing into the delivered result. */
    private interface Parser<T> {
        T parse(JSONObject json) throws JSONException;
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ImageRepository getInstance() {
        if (instance == null) {
            instance = new ImageRepository();
        }
        return instance;
    }

    /**
     * An image listing ({"key","items":[{"id","path"}]}); null when it lists no image.
     */
    public void fetchImages(Activity activity, String url, ResultCallback<ImageResponse, Exception> callback) {
        fetch(activity, url, callback, json -> {
            JSONArray items = json.optJSONArray("items");
            // An absent or empty items array yields null. The callback receives that null through
            // onSuccess, not onError.
            if (items == null || items.length() == 0) {
                return null;
            }
            ImageResponse response = new ImageResponse();
            response.key = json.optString("key", "");
            for (int i = 0; i < items.length(); i++) {
                JSONObject object = items.getJSONObject(i);
                ImageItem item = new ImageItem();
                // getString throws on a missing id or path, which fails the whole listing through
                // onError; a missing key only becomes an empty string.
                item.id = object.getString("id");
                item.path = object.getString("path");
                response.items.add(item);
            }
            return response;
        });
    }

    /**
     * A tag listing ({"key","items":[{"id","name","count","thumb"}]}).
     */
    public void fetchTags(Activity activity, String url, ResultCallback<List<TagItem>, Exception> callback) {
        fetch(activity, url, callback, json -> {
            List<TagItem> tags = new ArrayList<>();
            JSONArray items = json.optJSONArray("items");
            // A missing items array gives an empty list, unlike fetchImages, which gives null.
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject object = items.getJSONObject(i);
                TagItem tag = new TagItem();
                tag.id = object.getString("id");
                // A missing name falls back to the id. A missing count becomes 0, and a missing
                // thumb becomes null.
                tag.title = object.optString("name", tag.id);
                tag.count = object.optInt("count");
                tag.imageName = object.optString("thumb", null);
                tags.add(tag);
            }
            return tags;
        });
    }

    private <T> void fetch(Activity activity, String url, ResultCallback<T, Exception> callback, Parser<T> parser) {
        AppExecutors executors = new AppExecutors();
        executors.diskIO().execute(() -> {
            T result = null;
            Exception failure = null;
            try {
                result = parser.parse(new JSONObject(get(url)));
            } catch (IOException | JSONException | RuntimeException e) {
                failure = e;
            }
            // Copied into effectively final locals because the main-thread lambda cannot capture
            // the reassigned result and failure variables.
            T delivered = result;
            Exception error = failure;
            executors.mainThread().execute(() -> {
                // Checked on the main thread at delivery time, so a result that arrives after the
                // screen closes is discarded without calling back.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onSuccess(delivered);
                }
            });
        });
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int status = connection.getResponseCode();
            // Any status outside 200–299, for example 404 or 500, becomes an IOException that
            // carries the status and the URL.
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                // Reads in 8 KB chunks until the end of the stream; the whole body is held in
                // memory.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // Decoded as UTF-8 regardless of any charset the server declares.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Runs on both success and failure, so the connection is always released.
            connection.disconnect();
        }
    }
}

/*
 * Builds catalog addresses from a base address read lazily from remote config. It holds the image
 * list shared with the full-screen pager, and does blocking file work: copy, download and
 * recursive delete. getBaseUrl and reset are synchronized on the one instance, so a reset between
 * reads makes the next caller load the value again. setItems and getImages are synchronized too,
 * and copy the list in and out, so no caller holds the stored list itself.
 */
package helper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import entity.ImageItem;

import enums.CategoryFilter;

/**
 * Where the catalog's feeds and images are, the image list handed to the full-screen pager, and
 * file copy and delete.
 */
public class FileManager {
    /** Remote config key of the catalog's address. */
    private static final String KEY_BASE_URL = "base_url";

    private static FileManager instance;

    /** Read from the remote config on first use; reset() drops it. */
    private String baseUrl;
    /**
     * Always replaced whole by setItems, never changed in place. getImages hands out copies.
     */
    private List<ImageItem> images = new ArrayList<>();

    public static synchronized FileManager getInstance() {
        if (instance == null) {
            instance = new FileManager();
        }
        return instance;
    }

    /**
     * Forgets the catalog address, so that the next use reads the freshly activated config.
     */
    public synchronized void reset() {
        baseUrl = null;
    }

    /**
     * Trailing slashes are removed once, so each join adds exactly one. A config value "host//"
     * becomes "host", and getRootPath then gives "host/images".
     */
    private synchronized String getBaseUrl() {
        if (baseUrl == null) {
            baseUrl = FirebaseRemoteConfig.getInstance().getString(KEY_BASE_URL).replaceAll("/+$", "");
        }
        return baseUrl;
    }

    /** Root of the catalog's image files. */
    public String getRootPath() {
        return getBaseUrl() + "/images";
    }

    /** A catalog listing, such as "images" or "tags". */
    public String getApiPath(String feed) {
        return getBaseUrl() + "/api/" + feed;
    }

    /** The home feed: the newest images. */
    public String getHomeFeedPath() {
        return getApiPath("images");
    }

    /** The For You feed. */
    public String getForYouFeedPath() {
        return getApiPath("foryou");
    }

    public String getOriginalFolder() {
        return "original";
    }

    public String getThumbFolder() {
        return "thumb";
    }

    /** The image's variant in the folder: path/folder. */
    public String joinPath(String path, String folder) {
        // A null path stays null instead of becoming "null/thumb" through string concatenation.
        if (path == null) {
            return null;
        }
        return path + "/" + folder;
    }

    /**
     * Hands a list to the pager, each image recorded under the given category.
     */
    public synchronized void setItems(List<ImageItem> items, CategoryFilter filter) {
        // Each item is copied with its category set to the filter, so later changes to the
        // caller's objects don't reach the pager. A null item becomes a null entry through
        // copyWithCategory. A null list empties the pager's list.
        List<ImageItem> copy = new ArrayList<>();
        if (items != null) {
            for (ImageItem item : items) {
                copy.add(ImageRepository.getInstance().copyWithCategory(item, filter));
            }
        }
        images = copy;
    }

    /** The list last handed to the pager. */
    public synchronized List<ImageItem> getImages() {
        // Only the list is copied. The ImageItem objects in it are shared with the stored list.
        return new ArrayList<>(images);
    }

    /**
     * Copies src to dst, creating dst's folder when missing.
     */
    public void copyFile(File src, File dst) throws IOException {
        File parent = dst.getParentFile();
        // A missing folder is created. It is an error only if mkdirs fails and the folder still
        // doesn't exist.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Can't create " + parent);
        }
        // Both streams close even when copying throws. dst is truncated first, so a failed copy
        // leaves a partial file.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
        }
    }

    private void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KiB chunks until read returns −1. Only the bytes read are written, so the
        // last short chunk is exact.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * The file at the address, downloaded into the folder under its own name; a local path is
     * already a file and is returned as it is. Blocks: call it off the main thread.
     */
    public File download(String address, File folder) throws IOException {
        // Anything without a scheme separator is returned as a File without checking that it
        // exists.
        if (!address.contains("://")) {
            return new File(address);
        }
        // The file name is the text after the last '/': ".../a/b.jpg" is saved as folder/b.jpg,
        // replacing any file of that name.
        File target = new File(folder, address.substring(address.lastIndexOf('/') + 1));
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            // Any status outside 2xx fails before the folder is created or the file opened. For
            // example, 404 / 100 = 4.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + address);
            }
            if (!folder.exists() && !folder.mkdirs()) {
                throw new IOException("Can't create " + folder);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            }
        } finally {
            // The connection is released on success and on failure.
            connection.disconnect();
        }
        return target;
    }

    /**
     * Deletes a file, or a folder with everything in it. True when nothing is left.
     */
    public boolean delete(File file) {
        // A missing file or null counts as already deleted and returns true.
        if (file == null || !file.exists()) {
            return true;
        }
        // listFiles is null for a plain file, so only folders recurse. A folder's own delete
        // succeeds only after its children are gone, so the result covers the whole tree.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}

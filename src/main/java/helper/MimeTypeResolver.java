/*
 * Picks a lower-case file extension for an image address. It asks the content resolver for content
 * addresses and reads the path otherwise, with jpg as the fallback.
 */
package helper;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * The file extension that fits an image's address.
 */
public class MimeTypeResolver {
    private static final String DEFAULT_EXTENSION = "jpg";

    private static MimeTypeResolver instance;

    public static synchronized MimeTypeResolver getInstance() {
        if (instance == null) {
            instance = new MimeTypeResolver();
        }
        return instance;
    }

    /**
     * From the content type for a content: address, else from the address's own extension; jpg
     * when neither tells.
     */
    public String getExtension(Context context, Uri uri) {
        if (uri == null) {
            return DEFAULT_EXTENSION;
        }
        String extension = null;
        // Content addresses have no usable file name, so the resolver's MIME type is mapped to an
        // extension. An unknown type gives null and falls through to jpg.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && context != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        } else {
            String path = uri.getPath();
            int dot = path != null ? path.lastIndexOf('.') : -1;
            // Only a dot after the last '/' counts. "a.b/c" has no extension, while "x/photo.PNG"
            // gives "PNG".
            if (dot >= 0 && dot > path.lastIndexOf('/')) {
                extension = path.substring(dot + 1);
            }
        }
        // Blank or missing results become jpg. Others are lower-cased with Locale.ROOT, so "PNG"
        // becomes "png" whatever the device language.
        return Validator.getInstance().isValid(extension) ? extension.toLowerCase(Locale.ROOT) : DEFAULT_EXTENSION;
    }
}

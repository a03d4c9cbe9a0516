/*
 * Joins a catalog image name onto a root address, returning unchanged any name that already has a
 * scheme or starts with a slash; one shared instance is created on first request.
 */
package resolver;

/**
 * Turns an image path of the catalog into an address under a root.
 */
public class ImageUriResolver {
    private static ImageUriResolver instance;

    public static synchronized ImageUriResolver getInstance() {
        if (instance == null) {
            instance = new ImageUriResolver();
        }
        return instance;
    }

    /**
     * root/name for a relative name; a name that already is an address or an absolute path is
     * returned as it is. Null for no name.
     */
    public String resolve(String name, String root) {
        if (name == null) {
            return null;
        }
        // The pattern accepts any scheme prefix before a colon, such as "https:" or "content:"; a
        // null root also leaves the name as it is.
        if (name.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*") || name.startsWith("/") || root == null) {
            return name;
        }
        return root.replaceAll("/+$", "") + "/" + name.replaceAll("^/+", "");
    }
}

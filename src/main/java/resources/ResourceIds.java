/*
 * Fixed integer ids for two views, referenced by number.
 */
package resources;

/** View resource ids. */
public final class ResourceIds {
	public static final int firstResId = 2131362270;

	public static final int secondResId = 2131362389;
}

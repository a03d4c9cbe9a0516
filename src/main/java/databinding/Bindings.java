/*
 * Resolves required child views by id for the binding classes, turning a missing view into an
 * exception that names the id.
 */
package databinding;

import android.view.View;

/** The lookup that generated view bindings do: a required view by id. */
final class Bindings {
    private Bindings() {
    }

    /** Returns the view with this id under root; throws if the layout lacks it. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the caller uses it.
        return (T) view;
    }
}

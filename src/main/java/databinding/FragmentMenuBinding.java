/*
 * Gives direct references to the menu layout's views, so callers reach them without looking each
 * one up again. inflate builds the view tree, adds it to the parent only when asked, and passes
 * the root to bind. bind gives Bindings.find the root and each id in turn, and hands the results
 * to the private constructor. The root is cast to LinearLayout, so the layout's top element must
 * be one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import mel.changer.wallpaper.R;

/** View binding of layout/fragment_menu.xml, written by hand in the shape ViewBinding generates. */
public final class FragmentMenuBinding {
    /**
     * Private. getRoot is the only way to reach it.
     */
    private final LinearLayout rootView;

    public final LinearLayout toolbar;
    public final Button feedbackButton;
    public final Button rateButton;
    public final Button historyButton;
    public final Button backButton;
    public final TextView versionText;

    private FragmentMenuBinding(LinearLayout rootView,
            LinearLayout toolbar,
            Button feedbackButton,
            Button rateButton,
            Button historyButton,
            Button backButton,
            TextView versionText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.feedbackButton = feedbackButton;
        this.rateButton = rateButton;
        this.historyButton = historyButton;
        this.backButton = backButton;
        this.versionText = versionText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the inflater never attaches the view itself. The
        // addView below does that only when asked, and then parent must not be null or addView
        // throws.
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any view may be passed, but a root that is not a LinearLayout fails at the cast with
     * ClassCastException.
     */
    public static FragmentMenuBinding bind(View rootView) {
        return new FragmentMenuBinding((LinearLayout) rootView,
                Bindings.find(rootView, R.id.toolbar),
                Bindings.find(rootView, R.id.feedbackButton),
                Bindings.find(rootView, R.id.rateButton),
                Bindings.find(rootView, R.id.historyButton),
                Bindings.find(rootView, R.id.backButton),
                Bindings.find(rootView, R.id.versionText));
    }
}

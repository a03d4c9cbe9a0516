/*
 * Gives direct references to the trending screen's views: the back button, the title and the image
 * list. inflate builds the tree, adds it to the parent only when asked, and passes the root to
 * bind. bind gives Bindings.find the root and each id in turn, and casts the root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import mel.changer.wallpaper.R;

/** View binding of layout/fragment_trending.xml, written by hand in the shape ViewBinding generates. */
public final class FragmentTrendingBinding {
    private final LinearLayout rootView;

    public final LinearLayout layoutRoot;
    public final Button btnBack;
    public final TextView tvTitle;
    public final RecyclerView rvImages;

    private FragmentTrendingBinding(LinearLayout rootView,
            Button btnBack,
            TextView tvTitle,
            RecyclerView rvImages) {
        this.rootView = rootView;
        // layoutRoot is the root itself, not a separate lookup, so the two fields never differ.
        this.layoutRoot = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.rvImages = rvImages;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTrendingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached. It joins the parent through addView only when
        // attachToParent is true, and then the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_trending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTrendingBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws.
        return new FragmentTrendingBinding((LinearLayout) rootView,
                Bindings.find(rootView, R.id.btnBack),
                Bindings.find(rootView, R.id.tvTitle),
                Bindings.find(rootView, R.id.rvImages));
    }
}

/*
 * Gives direct references to the normal tag screen's views: the back button, the title and the tag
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

/** View binding of layout/fragment_tag_normal.xml, written by hand in the shape ViewBinding generates. */
public final class FragmentTagNormalBinding {
    private final LinearLayout rootView;

    public final LinearLayout layoutRoot;
    public final Button btnBack;
    public final TextView tvTitle;
    public final RecyclerView rvTags;

    private FragmentTagNormalBinding(LinearLayout rootView,
            Button btnBack,
            TextView tvTitle,
            RecyclerView rvTags) {
        this.rootView = rootView;
        // layoutRoot and the root are the same object. The layout root is not looked up
        // separately.
        this.layoutRoot = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.rvTags = rvTags;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTagNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. The explicit addView does that, and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_tag_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTagNormalBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws.
        return new FragmentTagNormalBinding((LinearLayout) rootView,
                Bindings.find(rootView, R.id.btnBack),
                Bindings.find(rootView, R.id.tvTitle),
                Bindings.find(rootView, R.id.rvTags));
    }
}

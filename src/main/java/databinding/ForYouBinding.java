/*
 * Gives typed access to the for_you layout's title, image list and back button. inflate creates
 * the tree, and bind resolves each child once.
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

/** View binding of layout/for_you.xml, written by hand in the shape ViewBinding generates. */
public final class ForYouBinding {
    private final LinearLayout rootView;

    public final LinearLayout layoutRoot;
    public final TextView tvTitle;
    public final RecyclerView rvImages;
    public final Button btnBack;

    private ForYouBinding(LinearLayout rootView,
            TextView tvTitle,
            RecyclerView rvImages,
            Button btnBack) {
        this.rootView = rootView;
        // layoutRoot is an alias of the root LinearLayout, so it needs no lookup.
        this.layoutRoot = rootView;
        this.tvTitle = tvTitle;
        this.rvImages = rvImages;
        this.btnBack = btnBack;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ForYouBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. It receives the view only when
        // attachToParent is true, and must then be non-null.
        View root = inflater.inflate(R.layout.for_you, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ForYouBinding bind(View rootView) {
        // A missing id throws with its resource name. A root that is not a LinearLayout throws
        // ClassCastException before any lookup runs.
        return new ForYouBinding((LinearLayout) rootView,
                Bindings.find(rootView, R.id.tvTitle),
                Bindings.find(rootView, R.id.rvImages),
                Bindings.find(rootView, R.id.btnBack));
    }
}

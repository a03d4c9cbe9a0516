/*
 * Gives typed access to the fragment_home layout's four buttons and two lists under a
 * ConstraintLayout root. inflate builds the tree, and bind resolves every child once, so a layout
 * missing any of them fails at bind time rather than on first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import mel.changer.wallpaper.R;

/** View binding of layout/fragment_home.xml, written by hand in the shape ViewBinding generates. */
public final class FragmentHomeBinding {
    private final ConstraintLayout rootView;

    public final Button menuButton;
    public final Button trendingButton;
    public final Button searchButton;
    public final Button tagsButton;
    public final RecyclerView folderRecycler;
    public final RecyclerView imageRecycler;

    private FragmentHomeBinding(ConstraintLayout rootView,
            Button menuButton,
            Button trendingButton,
            Button searchButton,
            Button tagsButton,
            RecyclerView folderRecycler,
            RecyclerView imageRecycler) {
        this.rootView = rootView;
        this.menuButton = menuButton;
        this.trendingButton = trendingButton;
        this.searchButton = searchButton;
        this.tagsButton = tagsButton;
        this.folderRecycler = folderRecycler;
        this.imageRecycler = imageRecycler;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately: with attachToParent false the parent only supplies layout
        // params, and with true it must be non-null to receive the view.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // The four Buttons and two RecyclerViews share types, so argument order must follow the
        // constructor's. Lookups run left to right, and the first missing id throws with its name.
        return new FragmentHomeBinding((ConstraintLayout) rootView,
                Bindings.find(rootView, R.id.menuButton),
                Bindings.find(rootView, R.id.trendingButton),
                Bindings.find(rootView, R.id.searchButton),
                Bindings.find(rootView, R.id.tagsButton),
                Bindings.find(rootView, R.id.folderRecycler),
                Bindings.find(rootView, R.id.imageRecycler));
    }
}

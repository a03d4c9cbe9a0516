/*
 * Gives direct references to the search layout's views: a back button, the query field, the result
 * list and the empty-state text. inflate builds the tree, adds it to the parent only when asked,
 * and passes the root to bind. bind gives Bindings.find the root and each id in turn, and casts
 * the root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import mel.changer.wallpaper.R;

/** View binding of layout/fragment_search.xml, written by hand in the shape ViewBinding generates. */
public final class FragmentSearchBinding {
    private final LinearLayout rootView;

    public final LinearLayout layoutRoot;
    public final Button btnBack;
    public final EditText etSearch;
    public final RecyclerView rvResults;
    public final TextView tvEmpty;

    private FragmentSearchBinding(LinearLayout rootView,
            Button btnBack,
            EditText etSearch,
            RecyclerView rvResults,
            TextView tvEmpty) {
        this.rootView = rootView;
        // layoutRoot is never looked up. It is the root itself, so both fields always point to the
        // same LinearLayout.
        this.layoutRoot = rootView;
        this.btnBack = btnBack;
        this.etSearch = etSearch;
        this.rvResults = rvResults;
        this.tvEmpty = tvEmpty;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here. Attaching happens below, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSearchBinding bind(View rootView) {
        // A root that is not a LinearLayout fails at the cast before any child is fetched.
        return new FragmentSearchBinding((LinearLayout) rootView,
                Bindings.find(rootView, R.id.btnBack),
                Bindings.find(rootView, R.id.etSearch),
                Bindings.find(rootView, R.id.rvResults),
                Bindings.find(rootView, R.id.tvEmpty));
    }
}

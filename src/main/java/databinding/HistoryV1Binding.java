/*
 * Gives direct references to the history screen's views: the title, the empty-state text, a
 * delete-all button, the history list and a back button. inflate builds the tree, adds it to the
 * parent only when asked, and passes the root to bind. bind gives Bindings.find the root and each
 * id in turn, and hands the results to the private constructor. The root is cast to LinearLayout.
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

/** View binding of layout/history_v1.xml, written by hand in the shape ViewBinding generates. */
public final class HistoryV1Binding {
    private final LinearLayout rootView;

    public final LinearLayout layoutRoot;
    public final TextView tvTitle;
    public final TextView tvEmpty;
    public final Button btnDeleteAll;
    public final RecyclerView rvHistory;
    public final Button btnBack;

    private HistoryV1Binding(LinearLayout rootView,
            TextView tvTitle,
            TextView tvEmpty,
            Button btnDeleteAll,
            RecyclerView rvHistory,
            Button btnBack) {
        this.rootView = rootView;
        // layoutRoot is the same LinearLayout as the root. It is assigned here, not looked up.
        this.layoutRoot = rootView;
        this.tvTitle = tvTitle;
        this.tvEmpty = tvEmpty;
        this.btnDeleteAll = btnDeleteAll;
        this.rvHistory = rvHistory;
        this.btnBack = btnBack;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HistoryV1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached. The addView below attaches it only when asked, and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.history_v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HistoryV1Binding bind(View rootView) {
        // Ids are passed in the constructor's parameter order, so the two TextViews and two
        // Buttons must stay in that order or the fields get swapped views.
        return new HistoryV1Binding((LinearLayout) rootView,
                Bindings.find(rootView, R.id.tvTitle),
                Bindings.find(rootView, R.id.tvEmpty),
                Bindings.find(rootView, R.id.btnDeleteAll),
                Bindings.find(rootView, R.id.rvHistory),
                Bindings.find(rootView, R.id.btnBack));
    }
}

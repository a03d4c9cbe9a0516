/*
 * Holds typed references to the views of the detail_folder_auto layout, so callers use fields
 * instead of repeated lookups. inflate builds the view tree and hands it to bind. bind resolves
 * every child once through Bindings.find and fails at once if any is missing; it can also wrap a
 * root inflated elsewhere. The root LinearLayout is exposed both through getRoot and through
 * container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipGroup;
import mel.changer.wallpaper.R;

/** View binding of layout/detail_folder_auto.xml, written by hand in the shape ViewBinding generates. */
public final class DetailFolderAutoBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;
    public final TextView tvTitle;
    public final TextView tvResult;
    public final Button btnDelete;
    public final Button btnBack;
    public final Button btnSave;
    public final RecyclerView recyclerView;
    public final TextView tvTarget;
    public final ChipGroup chipGroupTarget;
    public final ChipGroup chipGroupInterval;

    private DetailFolderAutoBinding(LinearLayout rootView,
            TextView tvTitle,
            TextView tvResult,
            Button btnDelete,
            Button btnBack,
            Button btnSave,
            RecyclerView recyclerView,
            TextView tvTarget,
            ChipGroup chipGroupTarget,
            ChipGroup chipGroupInterval) {
        this.rootView = rootView;
        // container is the root itself, not a separate child, so bind does no lookup for it.
        this.container = rootView;
        this.tvTitle = tvTitle;
        this.tvResult = tvResult;
        this.btnDelete = btnDelete;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.recyclerView = recyclerView;
        this.tvTarget = tvTarget;
        this.chipGroupTarget = chipGroupTarget;
        this.chipGroupInterval = chipGroupInterval;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DetailFolderAutoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets the parent supply layout params. The view is
        // added only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.detail_folder_auto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailFolderAutoBinding bind(View rootView) {
        // The cast throws ClassCastException if the root is not a LinearLayout. The arguments must
        // follow the constructor's parameter order: several share a type, so swapping two Buttons
        // or TextViews would compile yet wire the wrong views.
        return new DetailFolderAutoBinding((LinearLayout) rootView,
                Bindings.find(rootView, R.id.tvTitle),
                Bindings.find(rootView, R.id.tvResult),
                Bindings.find(rootView, R.id.btnDelete),
                Bindings.find(rootView, R.id.btnBack),
                Bindings.find(rootView, R.id.btnSave),
                Bindings.find(rootView, R.id.recyclerView),
                Bindings.find(rootView, R.id.tvTarget),
                Bindings.find(rootView, R.id.chipGroupTarget),
                Bindings.find(rootView, R.id.chipGroupInterval));
    }
}

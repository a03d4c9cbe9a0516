/*
 * Gives typed access to the folder_auto layout's title, folder list and two buttons. inflate
 * creates the tree, and bind resolves each child once, throwing if one is missing.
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

/** View binding of layout/folder_auto.xml, written by hand in the shape ViewBinding generates. */
public final class FolderAutoBinding {
    private final LinearLayout rootView;

    public final LinearLayout layoutRoot;
    public final TextView tvTitle;
    public final RecyclerView rvFolders;
    public final Button btnBack;
    public final Button btnAdd;

    private FolderAutoBinding(LinearLayout rootView,
            TextView tvTitle,
            RecyclerView rvFolders,
            Button btnBack,
            Button btnAdd) {
        this.rootView = rootView;
        // layoutRoot is the same LinearLayout as rootView, an alias rather than a looked-up child.
        this.layoutRoot = rootView;
        this.tvTitle = tvTitle;
        this.rvFolders = rvFolders;
        this.btnBack = btnBack;
        this.btnAdd = btnAdd;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FolderAutoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. It receives the view only when
        // attachToParent is true, and must then not be null.
        View root = inflater.inflate(R.layout.folder_auto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FolderAutoBinding bind(View rootView) {
        // The root must be a LinearLayout, and the argument order must match the constructor's.
        return new FolderAutoBinding((LinearLayout) rootView,
                Bindings.find(rootView, R.id.tvTitle),
                Bindings.find(rootView, R.id.rvFolders),
                Bindings.find(rootView, R.id.btnBack),
                Bindings.find(rootView, R.id.btnAdd));
    }
}

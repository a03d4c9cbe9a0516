/*
 * Gives typed access to the views of the detail_list_image_height layout: the five action buttons,
 * the ViewPager2, the top bar and the counter text. inflate creates the tree and passes it to
 * bind, which looks up each child once and throws on the first missing id. The root
 * ConstraintLayout is reachable only through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import mel.changer.wallpaper.R;

/** View binding of layout/detail_list_image_height.xml, written by hand in the shape ViewBinding generates. */
public final class DetailListImageHeightBinding {
    private final ConstraintLayout rootView;

    public final Button btnBack;
    public final Button btnShare;
    public final Button btnExport;
    public final Button btnApply;
    public final Button btnDelete;
    public final ViewPager2 viewPager;
    public final LinearLayout topBar;
    public final TextView tvCounter;

    private DetailListImageHeightBinding(ConstraintLayout rootView,
            Button btnBack,
            Button btnShare,
            Button btnExport,
            Button btnApply,
            Button btnDelete,
            ViewPager2 viewPager,
            LinearLayout topBar,
            TextView tvCounter) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnShare = btnShare;
        this.btnExport = btnExport;
        this.btnApply = btnApply;
        this.btnDelete = btnDelete;
        this.viewPager = viewPager;
        this.topBar = topBar;
        this.tvCounter = tvCounter;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetailListImageHeightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets it generate layout params. addView then attaches
        // the view only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.detail_list_image_height, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailListImageHeightBinding bind(View rootView) {
        // The root must be a ConstraintLayout or the cast throws. The five Buttons are matched to
        // fields purely by position, so their order here must follow the constructor.
        return new DetailListImageHeightBinding((ConstraintLayout) rootView,
                Bindings.find(rootView, R.id.btnBack),
                Bindings.find(rootView, R.id.btnShare),
                Bindings.find(rootView, R.id.btnExport),
                Bindings.find(rootView, R.id.btnApply),
                Bindings.find(rootView, R.id.btnDelete),
                Bindings.find(rootView, R.id.viewPager),
                Bindings.find(rootView, R.id.topBar),
                Bindings.find(rootView, R.id.tvCounter));
    }
}

/*
 * GridLayoutManager subclass that runs child layout inside a try block. An
 * IndexOutOfBoundsException thrown during layout is written to the log as a warning, and that
 * layout pass ends without rethrowing.
 */
package mel.changer.wallpaper.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helper.Logger;

/**
 * Grid layout manager that logs, instead of crashing on, the inconsistency RecyclerView reports
 * when a list changes while it lays out.
 */
public class GridLayoutManagerWrapper extends GridLayoutManager {
    public GridLayoutManagerWrapper(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.getInstance().warn("onLayoutChildren: " + e.getMessage());
        }
    }
}

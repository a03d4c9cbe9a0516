/*
 * Shows the user's viewed-image history from HistoryViewModel in a three-column grid. It has an
 * empty-state label and a delete-all button that asks for confirmation before clearing the history
 * through the view model. Each emission goes through onHistoryChanged, which hashes the list into
 * lastDataKey, lets submitList skip a list equal to the one last shown, and toggles the empty
 * state. Tapping an image stores it and the items after it in FileManager under the history
 * category and navigates to the detail screen.
 */
package mel.changer.wallpaper.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import adapter.WallpaperAdapter;

import java.util.List;

import databinding.HistoryV1Binding;

import enums.CategoryFilter;

import mel.changer.wallpaper.R;
import mel.changer.wallpaper.activities.MainActivity;
import mel.changer.wallpaper.utils.GridLayoutManagerWrapper;

import entity.ImageItem;

import helper.ClickListener;
import helper.FileManager;
import helper.ImageMapper;

import viewmodel.HistoryViewModel;

public class HistoryV1Fragment extends BaseFragment<HistoryViewModel> {

    private WallpaperAdapter adapter;
    HistoryV1Binding binding;
    /**
     * lastDataKey holds the hash of the latest emission and dataKey the hash last submitted;
     * releaseResources restores the unequal start values so a fresh adapter receives the next
     * list.
     */
    private int lastDataKey = -2;
    private int dataKey = -1;

    @Override
    protected void initViews() {
    }

    @Override
    protected void releaseResources() {
        dataKey = -1;
        lastDataKey = -2;
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }

    @Override
    protected Class<HistoryViewModel> getViewModelClass() {
        return HistoryViewModel.class;
    }

    @Override
    protected void loadData() {
        if (viewModel != null) {
            viewModel.getItems().observe(getViewLifecycleOwner(), this::onHistoryChanged);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = HistoryV1Binding.inflate(inflater, container, false);

        setupRecycler();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void setupRecycler() {
        if (binding == null) {
            return;
        }
        applyTopPadding();
        binding.tvTitle.setText(getString(R.string.str_history));
        binding.tvEmpty.setText(getString(R.string.str_seen_the_images_vvv));
        // Shown by default; setEmptyState hides it once an emission turns out empty.
        binding.btnDeleteAll.setVisibility(View.VISIBLE);

        if (adapter == null) {
            adapter = new WallpaperAdapter();
        }

        GridLayoutManager layoutManager = new GridLayoutManagerWrapper(binding.rvHistory.getContext(), 3);
        // Every cell spans one column, so each row holds three images.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        binding.rvHistory.setLayoutManager(layoutManager);
        binding.rvHistory.setAdapter(adapter);
        setupListeners();
        setupClearButton();
    }

    private void setupListeners() {
        if (adapter != null) {
            this.adapter.setClickListener(this::openDetail);
        }
        if (binding == null) {
            return;
        }
        binding.btnBack.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().onBackPressed();
            }
        });
    }

    private void setupClearButton() {
        if (binding == null) {
            return;
        }
        binding.btnDeleteAll.setOnClickListener(new ClickListener() {

            @Override
            public void onViewClick(View v) {
                if (getActivity() == null) {
                    return;
                }
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setTitle(getString(R.string.str_do_you_want_delete_all_history));
                // The "no" label sits on the positive button and only closes the dialog, while the
                // "yes" label sits on the negative button and clears the history.
                alert.setPositiveButton(getString(R.string.str_no), (dialogInterface, i) -> dismissDialog(dialogInterface, i));
                alert.setNegativeButton(getString(R.string.str_yes), (dialogInterface, i) -> clearHistory(dialogInterface, i));
                alert.show();
            }

            private void dismissDialog(DialogInterface dialogInterface, int i) {
                if (getActivity() == null) {
                    return;
                }
                // Dismissing is skipped while the activity is gone or finishing.
                if (getActivity().isFinishing()) {
                    return;
                }
                dialogInterface.dismiss();
            }

            private void clearHistory(DialogInterface dialogInterface, int i) {
                if (viewModel != null) {
                    viewModel.clearAll();
                }
            }
        });
    }

    private void submitList(List<ImageItem> items) {
        if (items == null) {
            return;
        }
        // Example: the first list with hash H finds dataKey at -1, is submitted and sets dataKey
        // to H. A repeat emission with hash H is then skipped, while one with hash H2 is
        // submitted.
        if (dataKey == lastDataKey) {
            return;
        }
        if (adapter != null) {
            adapter.submitList(items);
        }
        dataKey = lastDataKey;
    }

    private void onHistoryChanged(List<ImageItem> items) {
        lastDataKey = ImageMapper.getInstance().hashItems(items);
        submitList(items);
        // The empty state is updated even when submitList skipped the list, and a null list counts
        // as empty.
        setEmptyState(items == null || items.isEmpty());
    }

    private void setEmptyState(boolean isEmpty) {
        if (binding == null) {
            return;
        }
        // INVISIBLE hides a view but keeps its space in the layout.
        binding.btnDeleteAll.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        binding.tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
    }

    private void openDetail(ImageItem item) {
        if (adapter == null) {
            return;
        }
        if (item == null) {
            return;
        }
        List<ImageItem> imageItems = adapter.getCurrentList();

        // The loop stops at the first item matching both id and path. With no match it ends on the
        // last item, and an empty list keeps -1.
        int position = -1;
        for (ImageItem i : imageItems) {
            position++;
            if (item.id.equals(i.id) && item.path.equals(i.path)) {
                break;
            }
        }
        if (position < 0) {
            return;
        }
        if (imageItems.size() > position) {
            if (getActivity() instanceof MainActivity) {
                // A missing nav controller or an action that does not apply from the current
                // destination is caught and turned into a toast asking the user to reopen the app.
                try {
                    List<ImageItem> nextList = imageItems.subList(position, imageItems.size());
                    FileManager.getInstance().setItems(nextList, CategoryFilter.KEY_HISTORY);
                    NavHostFragment.findNavController(this).navigate(R.id.action_historyFragment_to_detailListImageHeightFragment);
                } catch (IllegalArgumentException | IllegalStateException exception) {
                    ((MainActivity) getActivity()).showToast(getString(R.string.str_please_open_app_again));
                }
            }
        }
    }


    private void applyTopPadding() {
        if (getActivity() == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        // Pads the root by the status bar height MainActivity reports, so the header starts below
        // the status bar.
        int statusBarHeight = ((MainActivity) getActivity()).getStatusBarHeight();
        binding.layoutRoot.setPadding(0, statusBarHeight, 0, 0);
    }
}

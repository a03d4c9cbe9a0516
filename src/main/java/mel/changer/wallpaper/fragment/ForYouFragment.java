/*
 * Shows a two-column grid of images from a remote feed, after Firebase Remote Config has been
 * fetched and activated. initViews starts the config fetch; a successful result resets FileManager
 * and calls fetchData. fetchData loads an ImageResponse through ImageRepository from the feed path
 * FileManager gives and pushes it into ForYouViewModel, whose observer showImages submits the
 * items to the adapter. dataKey and lastDataKey hold content keys of the response so the same
 * result is not pushed twice. Tapping an image hands it and every item after it to FileManager and
 * navigates to the detail screen.
 */
package mel.changer.wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import adapter.OriginalTransformAdapter;

import repository.ImageRepository;

import java.util.List;

import databinding.ForYouBinding;

import enums.CategoryFilter;

import mel.changer.wallpaper.R;
import mel.changer.wallpaper.activities.MainActivity;
import mel.changer.wallpaper.utils.GridLayoutManagerWrapper;

import callback.ResultCallback;

import response.ImageResponse;

import entity.ImageItem;

import helper.ClickListener;
import helper.FileManager;
import helper.ImageMapper;

import viewmodel.ForYouViewModel;

public class ForYouFragment extends BaseFragment<ForYouViewModel> {

    private OriginalTransformAdapter adapter;
    ForYouBinding binding;
    /**
     * Start at different values so the first successful fetch reaches the view model.
     */
    private int lastDataKey = -2;
    private int dataKey = -1;

    @Override
    protected void initViews() {
        fetchRemoteConfig();
    }

    @Override
    protected void releaseResources() {
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }

    @Override
    protected Class<ForYouViewModel> getViewModelClass() {
        return ForYouViewModel.class;
    }

    @Override
    protected void loadData() {
        if (viewModel != null) {
            viewModel.getResult().observe(getViewLifecycleOwner(), this::showImages);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ForYouBinding.inflate(inflater, container, false);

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
        binding.tvTitle.setText(getString(R.string.str_for_you));
        if (adapter == null) {
            adapter = new OriginalTransformAdapter();
        }
        GridLayoutManagerWrapper layoutManager = new GridLayoutManagerWrapper(binding.rvImages.getContext(), 2);
        binding.rvImages.setLayoutManager(layoutManager);
        binding.rvImages.setAdapter(adapter);
        setupListeners();
    }

    private void fetchRemoteConfig() {
        setLoading(true);
        // With the Task API the complete listener runs on success and failure alike, so a failed
        // fetch reaches both showResult and showException.
        FirebaseRemoteConfig.getInstance()
                .fetchAndActivate()
                .addOnCompleteListener(this::onRemoteConfigResult)
                .addOnFailureListener(this::showException);

    }

    private void onRemoteConfigResult(Task<Boolean> task) {
        if (task.isSuccessful()) {
            // When the task check passes, FileManager is cleared before fetchData reads its
            // feed path.
            FileManager.getInstance().reset();
            fetchData();
        } else {
            showResult(task);
        }
    }

    private void fetchData() {
        if (getActivity() == null) {
            return;
        }
        // The loading indicator is shown only when the grid has nothing yet, so a refresh over
        // existing images does not cover them.
        setLoading(adapter == null
                || adapter.getCurrentList() == null
                || adapter.getCurrentList().isEmpty());
        final String path = FileManager.getInstance().getForYouFeedPath();
        ImageRepository.getInstance().fetchImages(getActivity(), path, new ResultCallback<ImageResponse, Exception>() {
            @Override
            public void onSuccess(ImageResponse result) {
                setLoading(false);
                if (result == null) {
                    // A null result shows the empty-data message, unless the screen was left
                    // meanwhile, and leaves the list as it was.
                    if (getActivity() != null) {
                        showMessage(getString(R.string.str_data_empty));
                    }
                    return;
                }
                // Example: at start the keys are -2 and -1, so the result is passed on. After
                // that, setResult and the key assignment below make both equal, and every later
                // result returns here before reaching the view model.
                if (lastDataKey == dataKey) {
                    return;
                }
                if (viewModel != null) {
                    viewModel.setResult(result);
                    // setResult may reach showImages before or after this line; in both orders the
                    // two keys end up equal.
                    lastDataKey = ImageMapper.getInstance().computeImageKey(result);
                }
            }

            @Override
            public void onError(Exception exception) {
                showThrowable(exception);
                setLoading(false);
                showError(exception);
            }
        });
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

    private void showImages(ImageResponse result) {
        if (result == null) {
            return;
        }

        // dataKey only takes the new key while the two keys differ, which lets the assignment in
        // fetchData bring them level whichever of the two runs first.
        if (dataKey != lastDataKey) {
            dataKey = ImageMapper.getInstance().computeImageKey(result);
        }
        if (adapter != null) {
            adapter.submitList(result.items);
        }
        // An empty item list leaves the loading indicator showing instead of hiding it.
        setLoading(result.items.isEmpty());
    }

    private void openDetail(ImageItem item) {
        if (adapter == null) {
            return;
        }
        if (item == null) {
            return;
        }
        List<ImageItem> imageItems = adapter.getCurrentList();

        // The loop counts every item until one matches by both id and path. With no match the
        // position ends on the last item, and an empty list leaves it at -1. Example: list [A, B,
        // C] with B tapped gives position 1 and hands [B, C] to the detail screen.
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
                // findNavController throws IllegalStateException when no controller is found, and
                // navigate throws IllegalArgumentException when the action does not apply from the
                // current destination; both end in a toast asking the user to reopen the app.
                try {
                    List<ImageItem> nextList = imageItems.subList(position, imageItems.size());
                    FileManager.getInstance().setItems(nextList, CategoryFilter.KEY_DEFAULT);
                    NavHostFragment.findNavController(this).navigate(R.id.action_forYouFragment_to_detailListImageHeightFragment);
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
        // Pads the root by the status bar height MainActivity reports, so the content starts below
        // the status bar.
        int statusBarHeight = ((MainActivity) getActivity()).getStatusBarHeight();
        binding.layoutRoot.setPadding(0, statusBarHeight, 0, 0);
    }

    private void setLoading(boolean loading) {
        // Does nothing once the fragment is detached, so callbacks that arrive late change no
        // indicator.
        if (getActivity() == null) {
            return;
        }
        ((MainActivity) getActivity()).showLoading(loading);
    }
}

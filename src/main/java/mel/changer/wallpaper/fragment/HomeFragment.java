/*
 * Drives the home screen: a two-column grid of folder tiles, a two-column grid of images, and
 * header buttons that open other screens. Loading starts with a remote config fetch and activate,
 * then a FileManager reset, then an image feed request to ImageRepository. The results go to
 * HomeViewModel, whose folder and image LiveData this fragment observes and hands to the two
 * adapters. Paired integer keys compare a newly fetched or hashed key with the key last shown, so
 * an unchanged list is not rebuilt. Back presses are counted and combined with an exit dialog to
 * decide when to finish the activity.
 */
package mel.changer.wallpaper.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;

import adapter.HomeAdapter;
import adapter.OriginalTransformAdapter;

import callback.ResultCallback;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import databinding.FragmentHomeBinding;

import entity.ImageItem;

import enums.CategoryFilter;

import viewtype.HomeViewType;

import helper.ClickListener;
import helper.FileManager;
import helper.ImageMapper;
import helper.RateHelper;

import java.util.ArrayList;
import java.util.List;

import mel.changer.wallpaper.R;
import mel.changer.wallpaper.activities.MainActivity;
import mel.changer.wallpaper.utils.GridLayoutManagerWrapper;

import model.FolderItem;
import model.HomeItem;

import repository.ImageRepository;

import response.ImageResponse;

import viewmodel.HomeViewModel;

/**
 * Home screen showing auto folders and images.
 */
public class HomeFragment extends BaseFragment<HomeViewModel> {
    FragmentHomeBinding binding;
    /**
     * Counts back presses, and handleBackPress finishes the activity once the count exceeds 1. It
     * starts at 0, goes back to 0 on release and is set to -1 when the user declines to exit.
     */
    private int exitPressCount = 0;
    private HomeAdapter folderAdapter;
    private OriginalTransformAdapter imageAdapter;
    /**
     * Key of the folder list last shown. It starts at -2 so that it differs from newFolderKey's
     * initial -1.
     */
    private int appliedFolderKey = -2;
    private int newFolderKey = -1;
    /**
     * Key of the latest fetched response, compared with appliedImageKey (the key of the response
     * last shown) in fetchData and updateImages. The initial values -2 and -1 differ, so the first
     * comparison reports a change.
     */
    private int fetchedImageKey = -2;
    private int appliedImageKey = -1;

    /**
     * Add folder items.
     *
     * @param items   the items
     * @param folders the folders
     */
    private void addFolderItems(List<HomeItem> items, List<FolderItem> folders) {
        if (items == null) {
            return;
        }
        // folder
        if (folders != null && !folders.isEmpty()) {
            // One add-image tile leads the list, followed by one tile per folder, so three folders
            // give four items. With no folders the list gets no items at all, not even the
            // add-image tile.
            items.add(new HomeItem(HomeViewType.KEY_ADD_IMAGE_VIEW));
            for (FolderItem folder : folders) {
                HomeItem item = new HomeItem(HomeViewType.KEY_FOLDER_AUTO_VIEW);
                item.setFolder(folder);
                items.add(item);
            }
        }
    }

    /**
     * Fetch data.
     */
    private void fetchData() {
        if (getActivity() == null) {
            return;
        }
        // The loading indicator is shown only when no images are on screen yet, so a refresh over
        // an existing list runs without it.
        boolean isEmpty = imageAdapter == null || imageAdapter.getCurrentList() == null || imageAdapter.getCurrentList().isEmpty();
        setLoadingState(isEmpty);
        String path = FileManager.getInstance().getHomeFeedPath();
        ImageRepository.getInstance().fetchImages(getActivity(), path, new ResultCallback<ImageResponse, Exception>() {
            @Override
            public void onSuccess(ImageResponse data) {
                setLoadingState(false);
                // The key is stored before the null and equality checks, so updateImages later
                // compares the applied key against this response's key.
                fetchedImageKey = ImageMapper.getInstance().computeImageKey(data);
                if (data == null) {
                    showMessage(getString(R.string.str_data_empty));
                    return;
                }
                // A response whose key matches the one already displayed is not passed to the view
                // model, so observers don't fire and the list is not rebuilt.
                if (fetchedImageKey == appliedImageKey) {
                    return;
                }
                if (viewModel != null) {
                    viewModel.setImageResponse(data);
                }
            }

            @Override
            public void onError(Exception error) {
                showThrowable(error);
                setLoadingState(false);
            }
        });
    }

    /**
     * Fetch remote config.
     */
    private void fetchRemoteConfig() {
        // A failed task reaches both listeners: the unsuccessful branch of onRemoteConfigResult
        // and showException.
        FirebaseRemoteConfig.getInstance()
                .fetchAndActivate()
                .addOnCompleteListener(this::onRemoteConfigResult)
                .addOnFailureListener(this::showException);
    }

    /**
     * Sets listeners.
     */
    private void setupListeners() {
        if (binding == null) {
            return;
        }
        binding.trendingButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openTrending();
            }
        });
        binding.menuButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openMenu();
            }
        });
        binding.searchButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openSearch();
            }
        });
        binding.tagsButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openTags();
            }
        });
        // Folder taps open that folder's detail screen and the add-image tile opens the for-you
        // screen. setupViews creates the adapter before calling here, so this guard only matters
        // if the method is called on its own.
        if (folderAdapter != null) {
            folderAdapter.setListener(new HomeAdapter.HomeClickListener() {
                @Override
                public void onItemClick(FolderItem data) {
                    if (data != null) {
                        openFolderDetail(data);
                    }
                }

                @Override
                public void onAddImageClick() {
                    openForYou();
                }
            });
        }

        // image
        if (imageAdapter != null) {
            imageAdapter.setClickListener(this::openImageDetail);
        }
    }

    /**
     * Update data folder.
     *
     * @param data the data
     */
    private void updateFolderAdapter(List<HomeItem> data) {
        // A null list keeps the loading indicator on. A non-empty list stores newFolderKey as
        // applied, so updateFolders can skip an identical next list. An empty list turns the
        // indicator off.
        if (data == null) {
            setLoadingState(true);
            return;
        }
        if (folderAdapter != null) {
            folderAdapter.submitList(data);
        }
        if (!data.isEmpty()) {
            appliedFolderKey = newFolderKey;
        }
        setLoadingState(data.isEmpty());
    }

    /**
     * Update data images.
     *
     * @param data the data
     */
    private void updateImageAdapter(List<ImageItem> data) {
        // A null list leaves the current images as they are. Otherwise the loading indicator stays
        // on only while the submitted list is empty.
        if (data == null) {
            return;
        }
        if (imageAdapter != null) {
            imageAdapter.submitList(data);
        }
        setLoadingState(data.isEmpty());
    }

    /**
     * Handle back press.
     */
    private void handleBackPress() {
        // The first back press takes the count from 0 to 1 and only opens the dialog. A further
        // call, such as confirming exit, takes it to 2 and finishes the activity.
        exitPressCount++;
        if (exitPressCount > 1 && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Sets views.
     */
    private void setupViews() {
        if (binding == null) {
            return;
        }
        applyTopMargin();
        // Images start hidden, and onFoldersLoaded shows them only when there are no folders.
        setImagesVisible(false);
        // Existing adapters are reused when the view is rebuilt rather than replaced.
        // releaseResources is what sets them to null.
        folderAdapter = folderAdapter == null ? new HomeAdapter() : folderAdapter;
        GridLayoutManagerWrapper folderLayoutManager = new GridLayoutManagerWrapper(
                binding.folderRecycler.getContext(), 2);
        binding.folderRecycler.setLayoutManager(folderLayoutManager);
        binding.folderRecycler.setAdapter(folderAdapter);

        imageAdapter = imageAdapter == null ? new OriginalTransformAdapter() : imageAdapter;
        GridLayoutManagerWrapper imageLayoutManager = new GridLayoutManagerWrapper(
                binding.imageRecycler.getContext(), 2);
        binding.imageRecycler.setLayoutManager(imageLayoutManager);
        binding.imageRecycler.setAdapter(imageAdapter);

        setupListeners();
    }

    /**
     * On remote config result.
     */
    private void onRemoteConfigResult(Task<Boolean> task) {
        if (task.isSuccessful()) {
            // FileManager is reset before fetchData so the feed path that fetchData reads comes
            // after the reset.
            FileManager.getInstance().reset();
            fetchData();
        } else {
            // After an unsuccessful completion no feed request is made, and the task result is
            // passed to showResult.
            showResult(task);
        }
    }

    /**
     * On folders loaded.
     */
    private void onFoldersLoaded(List<FolderItem> folders) {
        // Without folders, the image grid becomes the visible content and the folder grid is
        // cleared. With folders, the images are hidden and the folder list is hashed into
        // newFolderKey before updateFolders compares it.
        boolean isFoldersEmpty = folders == null || folders.isEmpty();
        if (isFoldersEmpty) {
            setImagesVisible(true);
            if (folderAdapter != null) {
                folderAdapter.submitList(new ArrayList<>());
            }
            setLoadingState(false);
            return;
        }
        setImagesVisible(false);
        newFolderKey = ImageMapper.getInstance().hashItems(folders);
        updateFolders(folders);
    }

    /**
     * On images loaded.
     */
    private void onImagesLoaded(ImageResponse value) {
        // A null response or null or empty items leave both the current images and appliedImageKey
        // unchanged.
        if (value == null) {
            return;
        }
        if (value.items == null) {
            return;
        }
        if (value.items.isEmpty()) {
            return;
        }
        updateImages(value.items);
        // This is stored after updateImages, so updateImages compares the previous applied key
        // with fetchedImageKey. Once the two are equal, later identical responses stop in
        // fetchData.
        appliedImageKey = ImageMapper.getInstance().computeImageKey(value);
    }

    /**
     * Open image detail.
     *
     * @param data the data
     */
    private void openImageDetail(ImageItem data) {
        if (imageAdapter == null) {
            return;
        }
        if (data == null) {
            return;
        }
        List<ImageItem> currentList = imageAdapter.getCurrentList();
        // This becomes the index of the first item matching by path and id. For an empty list it
        // stays -1. The path and id of data must be non-null.
        int position = -1;
        for (ImageItem item : currentList) {
            position++;
            if (data.path.equals(item.path) && data.id.equals(item.id)) {
                break;
            }
        }
        if (position < 0) {
            return;
        }
        // Pass the list starting at the selected item
        if (currentList.size() > position && getActivity() instanceof MainActivity) {
            // findNavController throws IllegalStateException when no NavController is found.
            // navigate throws IllegalArgumentException when the action is not valid from the
            // current destination. Either one becomes a toast.
            try {
                // subList is a view from the tapped item to the end. Tapping index 2 of 10 hands
                // FileManager the 8 items from index 2 onward, under the default filter, before
                // navigating.
                List<ImageItem> remainingItems = currentList.subList(position, currentList.size());
                FileManager.getInstance().setItems(remainingItems, CategoryFilter.KEY_DEFAULT);
                NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_detailListImageHeightFragment);
            } catch (IllegalArgumentException | IllegalStateException e) {
                ((MainActivity) getActivity()).showToast(getString(R.string.str_please_open_app_again));
            }
        }
    }

    /**
     * Open folder detail.
     *
     * @param data the data
     */
    private void openFolderDetail(FolderItem data) {
        if (data == null) {
            return;
        }
        // open folder detail
        try {
            Bundle bundle = new Bundle();
            // The folder name goes to the folder detail destination as the string argument
            // nameFolderAuto.
            bundle.putString("nameFolderAuto", data.getFolderName());
            NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_detailFolderAutoFragment, bundle);
        } catch (IllegalArgumentException | IllegalStateException e) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showToast(getString(R.string.str_please_open_app_again));
            }
        }
    }

    /**
     * Apply top margin.
     */
    private void applyTopMargin() {
        if (getActivity() == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        // The host must be MainActivity, or this cast throws.
        int statusBarHeight = ((MainActivity) getActivity()).getStatusBarHeight();
        if (binding.menuButton.getLayoutParams() != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.menuButton.getLayoutParams();
            // This places the menu button below the status bar. For example, with a 63 px status
            // bar and 10dp at density 2.625 (26.25 px, truncated to 26), the top margin is 89 px.
            layoutParams.topMargin = statusBarHeight + (int) binding.menuButton.getResources().getDimension(R.dimen.dimen_10dp);
            binding.menuButton.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sets images visible.
     *
     * @param visible the visible
     */
    private void setImagesVisible(boolean visible) {
        if (binding == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the grid's layout space while it is hidden.
        binding.imageRecycler.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sets loading state.
     *
     * @param loading the loading
     */
    private void setLoadingState(boolean loading) {
        // Only the activity is checked here, so unlike the binding-guarded helpers this still runs
        // after the view is destroyed.
        if (getActivity() == null) {
            return;
        }
        ((MainActivity) getActivity()).showLoading(loading);
    }

    /**
     * Show exit dialog.
     */
    private void showExitDialog() {
        // Any dialog still attached under the same tag is removed in the same transaction, so only
        // one exit dialog exists. show commits the transaction with the back stack entry.
        final String tag = DialogExitFragment.class.getSimpleName();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment prev = getChildFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        DialogExitFragment dialog = new DialogExitFragment();
        dialog.setExitListener(new DialogExitFragment.ExitListener() {
            @Override
            public void onRateClick() {
                if (getActivity() != null) {
                    RateHelper.getInstance().openRating(getActivity());
                }
            }

            @Override
            public void onExitConfirm(boolean confirmExit) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (confirmExit) {
                    handleBackPress();
                } else {
                    // -1 rather than 0 means one more handleBackPress call, such as from
                    // onDismiss, brings the count back to 0. The next back press then only opens
                    // the dialog again.
                    exitPressCount = -1;
                    if (dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onDismiss() {
                // Dismissing the dialog counts as another press, so after a first press at 1 this
                // reaches 2 and finishes.
                handleBackPress();
            }
        });
        dialog.show(ft, tag);
    }

    /**
     * Update folders.
     */
    private void updateFolders(List<FolderItem> folders) {
        // The folder list is rebuilt when nothing is shown yet or when newFolderKey differs from
        // the applied key. An unchanged key only clears the loading indicator.
        if (folderAdapter == null || folderAdapter.getCurrentList() == null) {
            return;
        }
        if (folderAdapter.getCurrentList().isEmpty()) {
            ArrayList<HomeItem> items = new ArrayList<>();
            addFolderItems(items, folders);
            updateFolderAdapter(items);
            return;
        }
        if (newFolderKey != appliedFolderKey) {
            ArrayList<HomeItem> items = new ArrayList<>();
            addFolderItems(items, folders);
            updateFolderAdapter(items);
            return;
        }
        setLoadingState(false);
    }

    /**
     * Update images.
     */
    private void updateImages(List<ImageItem> newImages) {
        if (imageAdapter == null || imageAdapter.getCurrentList() == null) {
            return;
        }
        if (imageAdapter.getCurrentList().isEmpty()) {
            updateImageAdapter(newImages);
            return;
        }
        // A response whose key matches the one already shown is not resubmitted, and only the
        // loading indicator is cleared.
        boolean imageChanged = appliedImageKey != fetchedImageKey;
        if (imageChanged) {
            updateImageAdapter(newImages);
            return;
        }
        setLoadingState(false);
    }

    /**
     * Same navigation and toast handling as openImageDetail. The add-image tile uses this, and
     * each header button uses one of the matching methods below.
     */
    void openForYou() {
        try {
            NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_forYouFragment);
        } catch (IllegalArgumentException | IllegalStateException e) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showToast(getString(R.string.str_please_open_app_again));
            }
        }
    }

    void openMenu() {
        try {
            NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_menuFragment);
        } catch (IllegalArgumentException | IllegalStateException e) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showToast(getString(R.string.str_please_open_app_again));
            }
        }
    }

    void openSearch() {
        try {
            NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_searchFragment);
        } catch (IllegalArgumentException | IllegalStateException e) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showToast(getString(R.string.str_please_open_app_again));
            }
        }
    }

    void openTags() {
        try {
            NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_tagNormalFragment);
        } catch (IllegalArgumentException | IllegalStateException e) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showToast(getString(R.string.str_please_open_app_again));
            }
        }
    }

    void openTrending() {
        try {
            NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_trendingFragment);
        } catch (IllegalArgumentException | IllegalStateException e) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showToast(getString(R.string.str_please_open_app_again));
            }
        }
    }

    /**
     * Starts the load chain: remote config first, then the FileManager reset, then the feed
     * request.
     */
    @Override
    protected void initViews() {
        fetchRemoteConfig();
    }

    @Override
    protected void releaseResources() {
        // Image keys go back to their differing initial values, so the next fetch is not treated
        // as the one already shown. Folder keys are not reset.
        exitPressCount = 0;
        fetchedImageKey = -2;
        appliedImageKey = -1;
        // The adapters are released and set to null, so the next setupViews creates new ones.
        if (folderAdapter != null) {
            folderAdapter.release();
            folderAdapter = null;
        }
        if (imageAdapter != null) {
            imageAdapter.release();
            imageAdapter = null;
        }
    }

    @Override
    protected Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    @Override
    protected void loadData() {
        if (viewModel != null) {
            // Both observers are tied to the view lifecycle, so they stop with the view.
            // getViewLifecycleOwner requires the view to exist when this runs.
            viewModel.getFolders().observe(getViewLifecycleOwner(), this::onFoldersLoaded);
            viewModel.getImages().observe(getViewLifecycleOwner(), this::onImagesLoaded);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is enabled from the start, so back presses go here instead of to the
        // default handling. Registering it with this fragment as owner removes it when the
        // fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The count goes up before the dialog opens, so confirming exit inside the dialog
                // is the second step that finishes the activity.
                handleBackPress();
                showExitDialog();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding turns the binding-guarded helpers into no-ops for callbacks that
        // arrive after the view is gone.
        binding = null;
    }
}

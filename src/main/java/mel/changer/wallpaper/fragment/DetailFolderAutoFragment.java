/*
 * Shows the images of one auto-wallpaper folder, named by the "nameFolderAuto" argument, in a
 * four-column grid. It lets the user choose how often and on which screens the wallpaper changes.
 * onCreateView builds the views from stored settings. BaseFragment then resolves AlbumViewModel,
 * and loadData observes the folder's images, which pass through onAlbumsChanged into the adapter
 * and the empty state. Chips only change the interval and target fields; Save writes them with the
 * folder name to SettingsProvider and schedules the alarm. Images and the whole folder are deleted
 * through the view model and from app storage.
 */
package mel.changer.wallpaper.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.ChipGroup;

import adapter.LibraryImageAdapter;

import alarm.AlarmScheduler;

import settings.SettingsProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import databinding.DetailFolderAutoBinding;

import enums.DelayConfig;
import enums.DialogButton;
import enums.WallpaperMode;

import callback.DialogChoiceCallback;

import mel.changer.wallpaper.R;
import mel.changer.wallpaper.activities.MainActivity;
import mel.changer.wallpaper.utils.GridLayoutManagerWrapper;

import entity.AlbumItem;

import helper.ClickListener;
import helper.FileManager;
import helper.Validator;

import viewmodel.AlbumViewModel;

public class DetailFolderAutoFragment extends BaseFragment<AlbumViewModel> {

    /**
     * Non-null only between onCreateView and onDestroyView, so each method that touches views
     * checks it first.
     */
    DetailFolderAutoBinding binding;

    private LibraryImageAdapter adapter;

    /**
     * Set by readArguments: "" when the fragment has no arguments, and null when the bundle lacks
     * the key.
     */
    private String folderName;

    /**
     * These defaults are replaced by the stored settings in setupViews and changed by the chips.
     * They are persisted only by the Save button.
     */
    private WallpaperMode target = WallpaperMode.KEY_HOME_AND_LOCK_SCREEN;
    private DelayConfig interval = DelayConfig.KEY_1_MIN;

    @Override
    protected void initViews() {

    }

    @Override
    protected void releaseResources() {
        // releaseResources runs from onDestroy; the null check keeps a repeated call harmless.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }

    @Override
    protected Class<AlbumViewModel> getViewModelClass() {
        return AlbumViewModel.class;
    }

    /**
     * Runs from onViewCreated after setupViews has read folderName. It replaces the placeholder
     * title with the folder name, or with the albums string when the name is invalid.
     */
    @Override
    protected void loadData() {
        //check null
        if (binding == null) return;

        //set folder name on Action bar
        binding.tvTitle.setText(
                !Validator.getInstance().isValid(folderName)
                        ? getString(R.string.str_albums) : folderName
        );

        // Observed with the view lifecycle owner, so updates stop at onDestroyView, when binding
        // becomes null. Without a view model nothing is loaded and the grid stays empty.
        if (viewModel != null)
            viewModel.getImages(folderName)
                    .observe(
                            getViewLifecycleOwner(),
                            this::onAlbumsChanged
                    );

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DetailFolderAutoBinding.inflate(
                inflater, container, false
        );

        // Runs before BaseFragment.onViewCreated, so listeners, chips and the adapter are ready
        // before loadData starts delivering images.
        setupViews();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Nulling the binding afterwards lets later callbacks notice that the view is gone,
        // through their binding null checks.
        super.onDestroyView();

        //free memory
        binding = null;
    }

    private void setupViews() {

        if (binding == null) return;

        // Stored settings are read before the chips are checked below, so the chips show the saved
        // choice rather than the field defaults.
        interval = SettingsProvider.getInstance(getContext()).getInterval();
        target = SettingsProvider.getInstance(getContext()).getWallpaperMode();

        topInset();

        // Must run before loadData, which uses folderName for the title and the image query.
        readArguments();

        binding.tvTitle.setText(getString(R.string.str_albums));

        binding.tvResult.setText(getString(R.string.str_save_albums_you_vvv));

        binding.btnDelete.setVisibility(View.VISIBLE);

        // Reuses an adapter that this fragment instance still holds; otherwise it creates one.
        adapter = adapter == null ? new LibraryImageAdapter() : adapter;

        GridLayoutManagerWrapper layoutManager =
                new GridLayoutManagerWrapper(binding.recyclerView.getContext(), 4);

        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.setAdapter(adapter);

        // Below API level N the target chips are hidden. The target still comes from settings and
        // is saved with the other values.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            //hide text
            binding.tvTarget.setVisibility(View.GONE);

            //hide chips
            binding.chipGroupTarget.setVisibility(View.GONE);
        }

        setClickListeners();

        setFabListener();

        // Listeners are attached before the stored values are checked, so checking a chip below
        // may already reach onIntervalChecked or onTargetChecked.
        setChipListeners();

        checkIntervalChip();

        // The checked ids are then read back through selectTarget and selectInterval. If no chip
        // ends up checked, getCheckedChipId gives View.NO_ID, the select methods return early, and
        // the stored value is kept.
        checkTargetChip();

        //set selected
        selectTarget(
                binding.chipGroupTarget
                        .getCheckedChipId()
        );

        //set selected
        selectInterval(
             binding.chipGroupInterval
                        .getCheckedChipId()
        );

    }

    /**
     * Set onClick listeners for views:
     */
    private void setClickListeners() {
        //create callback
        if (adapter != null)
            adapter
                    .setDeleteListener(this::onItemSelected);

        // The adapter's delete listener is set even without a binding, because it does not touch
        // views.
        if (binding == null) return;

        //set click listener for back button
        binding.btnBack
                .setOnClickListener(
                        new ClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                if (getActivity() != null)
                                    getActivity().onBackPressed();
                            }
                        }
                );

        binding.btnSave.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if(getContext() == null) return;

                // Nothing is saved unless both choices are set. The select methods never assign
                // null, so null here can only come from the stored settings.
                if(interval == null) return;

                if(target == null) return;

                //update interval
                SettingsProvider.getInstance(getContext()).setInterval(interval);
                //update target
                SettingsProvider.getInstance(getContext()).setWallpaperMode(target);
                //update folder
                SettingsProvider.getInstance(getContext()).setFolderName(folderName);

                // The schedule is requested only after all three settings have been written.
                AlarmScheduler.getInstance().scheduleNow(getContext());

                if (getActivity() != null)
                    ((MainActivity) getActivity())
                            .showToast(getString(R.string.str_success));
            }
        });
    }

    private void setChipListeners() {
        if (binding == null) return;

        binding.chipGroupTarget.setOnCheckedStateChangeListener(this::onTargetChecked);

        binding.chipGroupInterval.setOnCheckedStateChangeListener(this::onIntervalChecked);
    }

    private void setFabListener() {
        if (binding == null) return;
        binding.btnDelete.setOnClickListener(new ClickListener() {

            @Override
            public void onViewClick(View v) {
                showDeleteConfirm();
            }
        });
    }

    private void showDeleteConfirm() {
        if (getActivity() == null)
            return;

        ((MainActivity) getActivity())
                .showDeleteDialog(new DialogChoiceCallback<DialogButton>() {

                    @Override
                    public void onResult(DialogButton dialogButton) {

                        if (dialogButton == null) return;

                        // Only the negative button deletes the folder; a null result or any other
                        // button leaves it in place.
                        if (
                                dialogButton == DialogButton.KEY_NEGATIVE_BUTTON
                        ) {
                            if (getActivity() == null) return;

                            deleteAutoFolder(folderName);
                        }
                    }

                    @Override
                    public void onError(String reason) {
                    }
                });
    }

    /**
     * You can change interval (delay from 5 sec - 60 min)
     */
    private void onIntervalChecked(ChipGroup group, List<Integer> ids) {

        // An empty id list keeps the previous interval. When several ids arrive, the last one that
        // maps to a chip wins, because each one overwrites interval.
        if (!ids.isEmpty()) {
            for (int id :
                    ids) {
                selectInterval(id);
            }
        }
    }

    /**
     * You can change target (HomeScreen || LockScreen || HomeAndLockScreen)
     */
    private void onTargetChecked(ChipGroup group, List<Integer> ids) {

        // Same rule as for the interval: an empty list keeps the target, and otherwise the last
        // matching id wins.
        if (!ids.isEmpty()) {
            for (int id :
                    ids) {
                selectTarget(id);
            }
        }
    }

    private void onItemSelected(final AlbumItem item) {
        if (item == null) return;

        // Uses the folder stored on the item itself, not the fragment's folderName.
        deleteAutoImage(
                item.fileName,
                item.folderName
        );
    }

    private void onAlbumsChanged(final List<AlbumItem> items) {

        //check if changes occurred
        checkAlbumChanges(items);

        //items == null or empty
        updateEmptyState(items == null || items.isEmpty());

        // A null or empty list leaves the screen through the back action. The adapter check skips
        // this once releaseResources has dropped the adapter.
        if ((items == null || items.isEmpty())
                && adapter != null
                && getActivity() != null)
            getActivity().onBackPressed();

    }

    private void selectTarget(int checked) {

        WallpaperMode mode;

        // Any id outside the three target chips, such as View.NO_ID, returns early and leaves
        // target unchanged.
        if (checked == R.id.chipHomeAndLockScreen)
            mode = WallpaperMode.KEY_HOME_AND_LOCK_SCREEN;

        else if (checked == R.id.chipHomeScreen)
            mode = WallpaperMode.KEY_HOME_SCREEN;

        else if (checked == R.id.chipLockScreen)
            mode = WallpaperMode.KEY_LOCK_SCREEN;
        else return;

        target = mode;
    }

    private void selectInterval(int checked) {
        DelayConfig delay;

        // Maps each interval chip to its DelayConfig, and any other id leaves interval unchanged.
        // checkIntervalChip holds the reverse map, so a new DelayConfig value needs a branch in
        // both methods.
        if (checked == R.id.chip1Minutes)
            delay = DelayConfig.KEY_1_MIN;
        else if (checked == R.id.chip2Minutes)
            delay = DelayConfig.KEY_2_MIN;
        else if (checked == R.id.chip5Minutes)
            delay = DelayConfig.KEY_5_MIN;
        else if (checked == R.id.chip10Minutes)
            delay = DelayConfig.KEY_10_MIN;
        else if (checked == R.id.chip15Minutes)
            delay = DelayConfig.KEY_15_MIN;
        else if (checked == R.id.chip30Minutes)
            delay = DelayConfig.KEY_30_MIN;
        else if (checked == R.id.chip60Minutes)
            delay = DelayConfig.KEY_60_MIN;
            //sec
        else if (checked == R.id.chip5Second)
            delay = DelayConfig.KEY_5_SEC;
        else if (checked == R.id.chip10Second)
            delay = DelayConfig.KEY_10_SEC;
        else if (checked == R.id.chip30Second)
            delay = DelayConfig.KEY_30_SEC;
        else return;

        interval = delay;
    }

    private void deleteAutoImage(final String name, final String folder) {
        // The view model is told first, then the file is removed. For folder "Nature" and name
        // "a.jpg", the file is auto_wallpaper/Nature/a.jpg inside the app's external files
        // directory.
        if (getActivity() == null) return;

        if (!Validator.getInstance().isValid(name))
            return;

        if (!Validator.getInstance().isValid(folder))
            return;

        //notify delete
        if (viewModel != null)
            viewModel
                    .deleteImage(name, folder);

        //create folder
        File folderAuto = getActivity()
                .getExternalFilesDir("auto_wallpaper/" + folder);

        //create file
        File file = new File(String
                .format("%s/%s", folderAuto.getAbsolutePath(), name));

        //delete file
        FileManager.getInstance()
                .delete(file);
    }

    private void deleteAutoFolder(final String folder) {
        // Uses the same directory layout as deleteAutoImage, but hands the folder itself to
        // FileManager.delete.
        if (getActivity() == null) return;

        if (!Validator.getInstance().isValid(folder))
            return;

        //notify deleted folder
        if (viewModel != null)
            viewModel
                    .deleteFolder(folder);

        //create folder
        File folderAuto = getActivity()
                .getExternalFilesDir("auto_wallpaper/" + folder);

        //delete folder
        FileManager.getInstance()
                .delete(folderAuto);
    }

    private void updateAdapter(final List<AlbumItem> items) {

        // Loading stays visible while there is nothing to show: a null list leaves isEmpty true,
        // and an empty list sets it true, so both call showLoading(true).
        boolean isEmpty = true;

        if (items != null) {
            if (adapter != null)
                adapter
                        .submitList(items);

            isEmpty = items.isEmpty();
        }
        //update progress
        setProgressVisible(isEmpty);
    }

    private void readArguments() {

        folderName = getArguments() != null
                ? getArguments()
                .getString("nameFolderAuto")
                : "";
    }

    private void topInset() {
        if (getActivity() == null)
            return;

        if (binding == null) return;

        // Top padding equal to the status bar height keeps the content below the status bar.
        int statusBarHeight = ((MainActivity) getActivity())
                .getStatusBarHeight();

        //update padding
        binding.container.setPadding(
                0, statusBarHeight, 0, 0
        );

    }

    private void setProgressVisible(boolean visible) {

        if (getActivity() == null)
            return;

        ((MainActivity) getActivity())
                .showLoading(visible);

    }

    //update empty state for fab and TextView result
    private void updateEmptyState(boolean isEmpty) {

        // INVISIBLE rather than GONE keeps the delete button's space in the layout while the
        // result text is shown.
        if (binding == null)
            return;

        //toggle visibility
        binding.btnDelete.setVisibility(
                !isEmpty ? View.VISIBLE : View.INVISIBLE
        );

        //show result text
        binding.tvResult
                .setVisibility(
                        !isEmpty ? View.INVISIBLE : View.VISIBLE
                );
    }

    /**
     * Submits the new list only when the adapter is empty or the sizes differ. With five images
     * shown and a new list of five where one image was replaced, nothing is submitted and loading
     * is only hidden. A null or empty list is never submitted over a non-empty adapter.
     */
    private void checkAlbumChanges(List<AlbumItem> items) {

        if (adapter == null)
            return;

        if (adapter.getCurrentList() == null)
            return;

        //clone items
        List<AlbumItem> currentItems = new ArrayList<>(
                adapter.getCurrentList()
        );

        //adapter empty
        if (currentItems.isEmpty()) {
            updateAdapter(items);
            return;
        }

        //compare if changed
        if (items != null && !items.isEmpty()
                && items.size() != currentItems.size()) {
            updateAdapter(items);
            return;
        }

        // Reached when the sizes match or the new list is null or empty, and in these cases
        // loading is only hidden.
        setProgressVisible(false);
    }

    private void checkIntervalChip() {

        if (binding == null)
            return;

        if (interval == null)
            return;

        // Reverse of selectInterval; a value with no branch here leaves every chip unchecked.
        if (interval == DelayConfig.KEY_1_MIN)
            binding.chipGroupInterval
                    .check(R.id.chip1Minutes);

        else if (interval == DelayConfig.KEY_2_MIN)
            binding.chipGroupInterval
                    .check(R.id.chip2Minutes);

        else if (interval == DelayConfig.KEY_5_MIN)
            binding.chipGroupInterval
                    .check(R.id.chip5Minutes);

        else if (interval == DelayConfig.KEY_10_MIN)
            binding.chipGroupInterval
                    .check(R.id.chip10Minutes);

        else if (interval == DelayConfig.KEY_15_MIN)
            binding.chipGroupInterval
                    .check(R.id.chip15Minutes);

        else if (interval == DelayConfig.KEY_30_MIN)
            binding.chipGroupInterval
                    .check(R.id.chip30Minutes);

        else if (interval == DelayConfig.KEY_60_MIN)
            binding.chipGroupInterval
                    .check(R.id.chip60Minutes);
            //sec
        else if (interval == DelayConfig.KEY_5_SEC)
            binding.chipGroupInterval
                    .check(R.id.chip5Second);

        else if (interval == DelayConfig.KEY_10_SEC)
            binding.chipGroupInterval
                    .check(R.id.chip10Second);

        else if (interval == DelayConfig.KEY_30_SEC)
            binding.chipGroupInterval
                    .check(R.id.chip30Second);

    }

    private void checkTargetChip() {

        if (binding == null)
            return;

        if (target == null)
            return;

        // Reverse of selectTarget; the three WallpaperMode values each check their own chip.
        if (target == WallpaperMode.KEY_HOME_AND_LOCK_SCREEN)
            binding.chipGroupTarget
                    .check(R.id.chipHomeAndLockScreen);
        else if (target == WallpaperMode.KEY_HOME_SCREEN)
            binding.chipGroupTarget
                    .check(R.id.chipHomeScreen);
        else if (target == WallpaperMode.KEY_LOCK_SCREEN)
            binding.chipGroupTarget
                    .check(R.id.chipLockScreen);
    }
}

/*
 * Lets the user file one source image, whose path and name suffix arrive as fragment arguments,
 * into an album folder, either by tapping an existing folder in a one-column list or by typing a
 * new name in a dialog. Folder items flow from AlbumViewModel through onItemsChanged and
 * updateList into the adapter, and dataKey and lastDataKey let it skip resubmitting a list whose
 * hash is unchanged. Either choice becomes an AlbumItem built by buildRequest. saveImage then
 * copies the file under the app's external files directory and, only if the copy succeeds, hands
 * the item to the view model. buildRequest reads fields that readArguments fills, which
 * setupRecycler does while the view is created.
 */
package mel.changer.wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import adapter.LibraryItemAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import databinding.FolderAutoBinding;

import mel.changer.wallpaper.R;
import mel.changer.wallpaper.activities.MainActivity;
import mel.changer.wallpaper.utils.GridLayoutManagerWrapper;

import model.FolderItem;

import entity.AlbumItem;

import helper.ClickListener;
import helper.DialogHelper;
import helper.FileManager;
import helper.ImageMapper;
import helper.Logger;
import helper.Validator;

import callback.DialogChoiceCallback;

import viewmodel.AlbumViewModel;

public class FolderAutoFragment extends BaseFragment<AlbumViewModel> {

    /**
     * Non-null only between onCreateView and onDestroyView; each helper that touches views returns
     * early when it is null.
     */
    FolderAutoBinding binding;
    private LibraryItemAdapter adapter;
    /**
     * Hash of the list last submitted by updateList. It starts at -2 and dataKey at -1, so the two
     * differ until a list has been submitted, and saveImage restores both starting values.
     */
    private int lastDataKey = -2;
    private int dataKey = -1;

    /**
     * Minimum size copied into each AlbumItem; readArguments falls back to 1920 high by 1080 wide
     * when an argument is missing.
     */
    private int minimumHeight;
    private int minimumWidth;
    /**
     * Suffix appended to the folder name to form the stored file name, and the absolute path of
     * the image to copy; both are empty strings when the fragment has no arguments.
     */
    private String fileNameWithExtension;
    private String sourceFilePath;

    @Override
    protected void initViews() {
    }

    @Override
    protected void releaseResources() {
        // The adapter outlives view recreation, since setupRecycler reuses it if already set, and
        // it is only released and dropped here.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }

    @Override
    protected Class<AlbumViewModel> getViewModelClass() {
        return AlbumViewModel.class;
    }

    @Override
    protected void loadData() {
        // Without a context nothing is observed; the observer is tied to the view lifecycle, so it
        // stops receiving lists once the view is destroyed.
        if (getContext() == null) {
            return;
        }
        if (viewModel != null) {
            viewModel.getItems().observe(getViewLifecycleOwner(), this::onItemsChanged);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FolderAutoBinding.inflate(inflater, container, false);

        setupRecycler();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void setupRecycler() {
        if (getActivity() == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        // Arguments are reread on every view creation, before the adapter listeners and buttons
        // are bound, so the fields are set before any tap can build a request.
        applyTopPadding();
        readArguments();

        binding.tvTitle.setText(R.string.str_add_image_to_albums);
        
        if (adapter == null) {
            adapter = new LibraryItemAdapter();
        }
        // A span count of one gives a single-column list of folders.
        GridLayoutManagerWrapper layoutManager = new GridLayoutManagerWrapper(binding.rvFolders.getContext(), 1);
        binding.rvFolders.setLayoutManager(layoutManager);
        binding.rvFolders.setAdapter(adapter);
        bindListeners();
    }

    void openFolderPicker() {
        // A cancelled dialog reports null and then an error; the null is ignored here and the
        // error only logged, so cancelling saves nothing.
        showCreateFolderDialog(new DialogChoiceCallback<String>() {
            @Override
            public void onResult(String result) {
                if (result != null) {
                    handleFolderName(result);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Logger.getInstance().log("fail" + errorMessage);
            }
        });
    }

    private void handleFolderName(String folderName) {
        // Names the Validator rejects are dropped without feedback.
        if (!Validator.getInstance().isValid(folderName)) {
            return;
        }
        AlbumItem request = buildRequest(folderName);
        saveImage(request);
    }

    private void handlePickedItem(FolderItem result) {
        if (result == null) {
            return;
        }
        AlbumItem request = buildRequest(result.getFolderName());
        saveImage(request);
    }

    private void saveImage(AlbumItem request) {
        if (request == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }

        // Example: folder "Beach" with suffix "_1.jpg" gives the file
        // auto_wallpaper/Beach/Beach_1.jpg inside the app's external files directory.
        File folder = getContext().getExternalFilesDir("auto_wallpaper/" + request.folderName);
        File destination = new File(String.format("%s/%s", folder.getAbsolutePath(), request.fileName));
        try {
            FileManager.getInstance().copyFile(new File(sourceFilePath), destination);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy is shown, and no image is stored in the album.
            Logger.getInstance().log("de" + e.getMessage());
            showError(e);
            return;
        }
        if (viewModel != null) {
            // The image is added to the album once its file is copied.
            viewModel.addImage(request);
        }
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showToast(getString(R.string.str_success));
        }
        // Restoring the unequal start values makes updateList accept the next list emission even
        // if its hash matches the last submitted one.
        lastDataKey = -2;
        dataKey = -1;
    }

    /**
     * Open dialogs are dismissed before the picked folder is used, so none stays over the list
     * while the copy runs.
     */
    private void onItemSelected(FolderItem result) {
        if (getActivity() != null) {
            DialogHelper.getInstance().dismissAll(getActivity());
        }
        if (result != null) {
            handlePickedItem(result);
        }
    }

    private void onItemsChanged(List<FolderItem> items) {
        // Set before updateList, so the comparison there uses the hash of the incoming list.
        dataKey = ImageMapper.getInstance().hashItems(items);
        updateList(items);
    }

    private void applyTopPadding() {
        if (getActivity() == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        int statusBarHeight = ((MainActivity) getActivity()).getStatusBarHeight();
        binding.layoutRoot.setPadding(0, statusBarHeight, 0, 0);
    }

    private void showCreateFolderDialog(final DialogChoiceCallback<String> callback) {
        if (callback == null) {
            return;
        }
        // Any dialog with the same tag is removed in the same transaction that shows the new one,
        // so a second tap replaces the open dialog instead of stacking another. The transaction
        // goes on the back stack, so Back pops the dialog.
        String tag = DialogCreateFolderAutoFragment.class.getSimpleName();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        Fragment previousDialogFragment = getChildFragmentManager().findFragmentByTag(tag);
        if (previousDialogFragment != null) {
            fragmentTransaction.remove(previousDialogFragment);
        }

        fragmentTransaction.addToBackStack(null);
        DialogCreateFolderAutoFragment dialogCreateFolderAutoFragment = new DialogCreateFolderAutoFragment();

        dialogCreateFolderAutoFragment.setListener(new DialogCreateFolderAutoFragment.CreateFolderListener() {
            @Override
            public void onNameEntered(String name) {
                callback.onResult(name);
            }

            @Override
            public void onCancel() {
                callback.onResult(null);
                callback.onError("fail");
            }
        });
        dialogCreateFolderAutoFragment.show(fragmentTransaction, tag);
    }

    private void updateList(List<FolderItem> items) {
        if (adapter == null) {
            return;
        }
        if (adapter.getCurrentList() == null) {
            return;
        }
        // Example: with an empty adapter any incoming list is submitted, even an empty one, and
        // the keys are left untouched. Once the adapter holds items, a null or empty list is
        // ignored, and a non-empty one is submitted only if its hash, already stored in dataKey by
        // onItemsChanged, differs from lastDataKey.
        List<FolderItem> copy = new ArrayList<>(adapter.getCurrentList());
        if (copy.isEmpty()) {
            submitList(items);
            return;
        }
        if (items == null) {
            return;
        }
        if (items.isEmpty()) {
            return;
        }
        if (dataKey == lastDataKey) {
            return;
        }
        submitList(items);
        // Recomputes the hash onItemsChanged stored, then records it as the hash of the last
        // submitted list.
        dataKey = ImageMapper.getInstance().hashItems(items);
        lastDataKey = dataKey;
    }

    private void bindListeners() {
        if (adapter != null) {
            adapter.setSaveListener(this::onItemSelected);
        }
        if (binding == null) {
            return;
        }
        // Dialogs are dismissed first so none remains over the previous screen after going back.
        binding.btnBack.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (getActivity() == null) {
                    return;
                }
                DialogHelper.getInstance().dismissAll(getActivity());
                getActivity().onBackPressed();
            }
        });

        binding.btnAdd.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openFolderPicker();
            }
        });
    }

    private void submitList(List<FolderItem> items) {
        if (items == null) {
            return;
        }
        if (adapter != null) {
            adapter.submitList(items);
        }
    }

    private void readArguments() {
        if (getArguments() != null) {
            fileNameWithExtension = getArguments().getString("nameImageWithFileExtension");
            sourceFilePath = getArguments().getString("path_file_source");
            minimumHeight = getArguments().getInt("minimumHeight", 1920);
            minimumWidth = getArguments().getInt("minimumWidth", 1080);
        } else {
            sourceFilePath = "";
            fileNameWithExtension = "";
            minimumHeight = 1920;
            minimumWidth = 1080;
        }
    }

    private AlbumItem buildRequest(String folderName) {
        AlbumItem request = new AlbumItem();
        request.folderName = folderName;
        // The file name is the folder name with the argument suffix appended, so the same image
        // gets a distinct name in each folder.
        request.fileName = folderName + fileNameWithExtension;
        request.minHeight = minimumHeight;
        request.minWidth = minimumWidth;
        return request;
    }
}

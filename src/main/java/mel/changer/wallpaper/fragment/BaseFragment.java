/*
 * Binds each screen to an activity-scoped view model and sends user feedback and image actions
 * through the host MainActivity. On view creation it resolves the view model and reports the
 * screen to the activity. It then calls initViews and then loadData, so subclasses can use
 * viewModel inside loadData. On destroy it calls releaseResources before the framework teardown.
 * The confirm helpers show a dialog and then run a delete, share, export or apply action, and
 * openImages hands a list to FileManager before navigating to a pager screen. Each cast requires
 * the host activity to be a MainActivity.
 */
package mel.changer.wallpaper.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import callback.ResultCallback;

import entity.ImageItem;

import enums.CategoryFilter;

import enums.WallpaperMode;

import callback.DialogChoiceCallback;

import mel.changer.wallpaper.R;
import mel.changer.wallpaper.activities.MainActivity;

import com.google.android.gms.tasks.Task;

import helper.FileManager;
import helper.Logger;
import helper.Validator;

import java.util.List;

import repository.ImageRepository;

import response.ImageResponse;

/**
 * Base class for fragments used in ChangerWallpaper
 *
 * @param <M> type of view model class
 * */
abstract class BaseFragment<M extends ViewModel> extends Fragment {
    /**
     * Scoped to the activity, so fragments of one activity that ask for the same class share one
     * instance. It stays null when there is no activity or getViewModelClass returns null, which
     * is why subclasses check it before use.
     */
    M viewModel;

    protected abstract void initViews();
    protected abstract void releaseResources();
    protected abstract Class<M> getViewModelClass();
    protected abstract void loadData();

    @Override
    public void onDestroy() {
        Logger.getInstance().log( "Destroy Fragment: " + getClass().getSimpleName());
        // Subclasses free adapters and receivers here, before the superclass teardown runs.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Resolved here, so it is ready before initViews and loadData run below.
        if(getActivity() != null){
            if(getViewModelClass() != null)
                viewModel =new ViewModelProvider(getActivity()).get(getViewModelClass());
        }else{
            Logger.getInstance().log( "My ViewModel null!");
        }

        Logger.getInstance().log( "Fragment Created: " + getClass().getSimpleName());

        // Tells the host activity which screen is showing, by simple class name; a host of another
        // type is not told.
        if(getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).onFragmentCreated( getClass().getSimpleName());

        // The subclass's onCreateView has already run by now, so its binding exists when loadData
        // uses it.
        initViews();
        loadData();
    }

    public void showException(Exception ex){
        if(getActivity() == null)
            return;

        // An exception without a valid message is dropped. showError below turns the message into
        // a toast instead.
        if(ex != null && Validator.getInstance().isValid(ex.getMessage()))
            ((MainActivity) getActivity()).showException(ex);
    }

    public void showThrowable(Throwable ex){
        if(getActivity() == null)
            return;

        if(ex != null && Validator.getInstance().isValid(ex.getMessage()))
            ((MainActivity) getActivity()).showThrowable(  ex);
    }


    /**
     * Nothing is shown if the result or its exception is null.
     */
    public void showResult( Task<Boolean> result){
        if(result == null)
            return;
        if(result.getException() == null)
            return;

        if(getActivity() == null)
            return;

        ((MainActivity) getActivity()).showResult(  result);
    }

    public void showError(Exception ex){
        if(getActivity() == null)
            return;

        if(ex != null && Validator.getInstance().isValid(ex.getMessage()))
            showMessage(  ex.getMessage());
    }

    public void showMessage( String msg){
        if(getActivity() == null)
            return;

        // An invalid message is replaced by the generic "please open the app again" string, so a
        // toast is shown whenever an activity is attached.
        if(!Validator.getInstance().isValid(msg))
            msg = getString(R.string.str_please_open_app_again);
        ((MainActivity) getActivity()).showToast(  msg);
    }

    public void deleteWithConfirm(final String path) {
        if (!Validator.getInstance().isValid(path)) return;
        if (getActivity() == null) return;
        ((MainActivity) getActivity()).showConfirmDialog(new DialogChoiceCallback<Boolean>() {
            @Override
            public void onResult(Boolean isNeutral) {
                // The dialog's Boolean is not consulted, so any result runs the delete. The
                // activity is checked again because the answer can arrive after the fragment has
                // detached.
                if(getActivity() == null) return;
                ((MainActivity) getActivity()).deleteImage(path);
            }

            @Override
            public void onError(String reason) {
                // The dialog could not be shown, so nothing was confirmed.
            }
        });
    }

    public void shareWithConfirm(final String path) {
        if (!Validator.getInstance().isValid(path)) return;
        if (getActivity() == null) return;
        ((MainActivity) getActivity()).showConfirmDialog(new DialogChoiceCallback<Boolean>() {
            @Override
            public void onResult(Boolean isNeutral) {
                if(getActivity() == null) return;
                ((MainActivity) getActivity()).shareImage(path);
            }

            @Override
            public void onError(String reason) {
                // The dialog could not be shown, so nothing was confirmed.
            }
        });
    }

    public void applyWithConfirm(final String path) {
        if (!Validator.getInstance().isValid(path)) return;

        if (getActivity() == null) return;

        ((MainActivity) getActivity()).showConfirmDialog(new DialogChoiceCallback<Boolean>() {
            @Override
            public void onResult(Boolean isNeutral) {
                // applyAutoWallpaper does its own activity checks, so none is needed here.
                applyAutoWallpaper(path);
            }

            @Override
            public void onError(String reason) {
                // The dialog could not be shown, so nothing was confirmed.
            }
        });
    }

    public void exportWithConfirm(final String path) {
        if (!Validator.getInstance().isValid(path)) return;

        if (getActivity() == null) return;

        ((MainActivity) getActivity()).showConfirmDialog(new DialogChoiceCallback<Boolean>() {
            @Override
            public void onResult(Boolean isNeutral) {
                if(getActivity() == null) return;
                ((MainActivity) getActivity()).exportImage(path);
            }

            @Override
            public void onError(String reason) {
                // The dialog could not be shown, so nothing was confirmed.
            }
        });
    }

    /**
     * Opens the images from position on in the pager, through the navigation action.
     */
    void openImages(List<ImageItem> items, int position, int actionId) {
        // A position outside the list opens nothing. For five items and position 2, the pager
        // receives items 2, 3 and 4, so the tapped image becomes its first page.
        if (items == null || position < 0 || position >= items.size()) return;
        FileManager.getInstance().setItems(items.subList(position, items.size()), CategoryFilter.KEY_DEFAULT);
        try {
            // findNavController throws IllegalStateException when there is no NavController, and
            // navigate throws IllegalArgumentException for an action unknown at the current
            // destination. Both become a toast.
            NavHostFragment.findNavController(this).navigate(actionId);
        } catch (IllegalArgumentException | IllegalStateException e) {
            showMessage(getString(R.string.str_please_open_app_again));
        }
    }

    /**
     * Fetches the catalog listing at url and opens its images in the pager.
     */
    void openCatalogImages(String url, int actionId) {
        if (getActivity() == null) return;
        ImageRepository.getInstance().fetchImages(getActivity(), url, new ResultCallback<ImageResponse, Exception>() {
            @Override
            public void onSuccess(ImageResponse result) {
                // A screen left before the listing arrived has no context to show it in.
                if (getActivity() == null) return;
                if (result == null) {
                    showMessage(getString(R.string.str_data_empty));
                    return;
                }
                // A listing whose items list is null stops silently at openImages' null check.
                openImages(result.items, 0, actionId);
            }

            @Override
            public void onError(Exception error) {
                showThrowable(error);
            }
        });
    }

    private void applyAutoWallpaper(final String path) {

        // From API level N the user picks home, lock or both. On older releases no dialog is shown
        // and the home and lock screens are both set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getActivity() != null) {

            ((MainActivity) getActivity()).showWallpaperModeDialog(new DialogChoiceCallback<WallpaperMode>() {
                @Override
                public void onResult(WallpaperMode choice) {
                    if (choice == null) return;

                    if (getActivity() != null)
                        ((MainActivity) getActivity()).setWallpaper(path, choice);
                }

                @Override
                public void onError(String reason) {
                }
            });
        } else {
            if (getActivity() != null)
                ((MainActivity) getActivity()).setWallpaper(path, WallpaperMode.KEY_HOME_AND_LOCK_SCREEN);
        }
    }
}

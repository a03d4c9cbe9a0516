/*
 * Closes every DialogFragment an activity holds. It walks the fragment tree from the activity's
 * manager down through each added fragment's child manager. A null activity is ignored.
 */
package helper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Closes the dialogs an activity's fragments have open.
 */
public class DialogHelper {
    private static DialogHelper instance;

    public static synchronized DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    public void dismissAll(FragmentActivity activity) {
        if (activity != null) {
            dismissAll(activity.getSupportFragmentManager());
        }
    }

    private void dismissAll(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // Dialogs are closed with dismissAllowingStateLoss, which also works after the state
            // has been saved, where a plain dismiss would throw. A dialog's own children are not
            // searched.
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            } else if (fragment.isAdded()) {
                // Recurses into added fragments only, so dialogs nested at any depth under them
                // are reached.
                dismissAll(fragment.getChildFragmentManager());
            }
        }
    }
}

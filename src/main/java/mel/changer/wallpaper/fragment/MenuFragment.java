/*
 * Builds the menu screen: a toolbar padded below the status bar, the app version, and buttons for
 * feedback email, rating, history and going back. All setup happens in onCreateView through
 * setupContent, and the view model hooks are left empty. Feedback and rating go through dialogs
 * hosted by MainActivity, and only their negative-button result triggers the action.
 */
package mel.changer.wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import callback.DialogChoiceCallback;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import databinding.FragmentMenuBinding;

import enums.DialogButton;

import helper.ClickListener;
import helper.EmailSender;
import helper.RateHelper;
import helper.Validator;

import java.util.Locale;

import mel.changer.wallpaper.MenuViewModel;
import mel.changer.wallpaper.R;
import mel.changer.wallpaper.activities.MainActivity;

/**
 * Menu screen with feedback, rating and history entries.
 */
public class MenuFragment extends BaseFragment<MenuViewModel> {
    FragmentMenuBinding binding;

    /**
     * Apply top padding.
     */
    private void applyTopPadding() {
        if (getActivity() == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        // The host must be MainActivity. The toolbar's top padding equals the status bar height so
        // its content starts below it.
        int statusBarHeight = ((MainActivity) getActivity()).getStatusBarHeight();
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Sets click listeners.
     */
    private void setupClickListeners() {
        if (binding == null) {
            return;
        }
        binding.feedbackButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                showFeedbackDialog();
            }
        });
        binding.rateButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                showRateDialog();
            }
        });
        binding.historyButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openHistory();
            }
        });
        binding.backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                goBack();
            }
        });
        // Tapping anywhere on the toolbar also goes back, the same as the back button.
        binding.toolbar.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                goBack();
            }
        });
    }

    /**
     * Show rate dialog.
     */
    private void showRateDialog() {
        if (getActivity() == null) {
            return;
        }
        ((MainActivity) getActivity()).showRateDialog(new DialogChoiceCallback<DialogButton>() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onResult(DialogButton type) {
                if (type == null) {
                    return;
                }
                // Only the negative button opens the rating page. Any other button or a null
                // result does nothing, and errors are ignored.
                if (type == DialogButton.KEY_NEGATIVE_BUTTON && getActivity() != null) {
                    RateHelper.getInstance().openRating(getActivity());
                }
            }
        });
    }

    /**
     * Show feedback dialog.
     */
    private void showFeedbackDialog() {
        if (getActivity() == null) {
            return;
        }
        ((MainActivity) getActivity()).showFeedbackDialog(new DialogChoiceCallback<DialogButton>() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onResult(DialogButton type) {
                if (type == null) {
                    return;
                }
                // On the negative button an email send is started with an empty string, the
                // activated remote config value email_v1, text formatted from
                // str_email_subject_format with the app name and the feedback label, and device
                // info.
                if (type == DialogButton.KEY_NEGATIVE_BUTTON && getActivity() != null) {
                    EmailSender.getInstance().send(getActivity(),
                            "",
                            FirebaseRemoteConfig.getInstance().getString("email_v1"),
                            String.format(getString(R.string.str_email_subject_format),
                                    getString(R.string.app_mapp),
                                    getString(R.string.str_feedback)),
                            Validator.getInstance().getDeviceInfo(getContext(), ""));
                }
            }
        });
    }

    /**
     * Sets up the version text, padding and click listeners.
     */
    private void setupContent() {
        if (getActivity() == null) {
            return;
        }
        // This relies on binding being set, which onCreateView does just before calling here. A
        // version name of 1.2 shows as v1.2.
        binding.versionText.setText(String.format(Locale.getDefault(), "v%s", Validator.getInstance().getVersionName()));
        applyTopPadding();
        setupClickListeners();
    }

    /**
     * Open history.
     */
    void openHistory() {
        try {
            // An IllegalArgumentException or IllegalStateException from navigation becomes a toast
            // asking the user to open the app again.
            NavHostFragment.findNavController(this).navigate(R.id.action_menuFragment_to_historyFragment);
        } catch (IllegalArgumentException | IllegalStateException e) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showToast(getString(R.string.str_please_open_app_again));
            }
        }
    }

    /**
     * No view model work and no resources to release: the menu is built entirely in onCreateView.
     */
    @Override
    protected void initViews() {
    }

    @Override
    protected void releaseResources() {
    }

    @Override
    protected Class<MenuViewModel> getViewModelClass() {
        return MenuViewModel.class;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMenuBinding.inflate(inflater, container, false);
        setupContent();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Go back.
     */
    void goBack() {
        if (getActivity() != null) {
            // This goes through the activity's back handling, so any registered back callbacks
            // apply.
            getActivity().onBackPressed();
        }
    }
}

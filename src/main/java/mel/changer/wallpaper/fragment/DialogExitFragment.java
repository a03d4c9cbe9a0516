/*
 * Exit dialog that turns each of its three buttons into one listener call: Exit and Stay both go
 * to onExitConfirm, with true or false, and Rate goes to onRateClick. None of the buttons closes
 * the dialog itself, so the listener decides whether it closes. Any dismissal of the dialog also
 * reports onDismiss.
 */
package mel.changer.wallpaper.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import helper.ClickListener;

import mel.changer.wallpaper.R;

/**
 * Asks before the app closes: exit, stay, or rate the app first.
 */
public class DialogExitFragment extends DialogFragment {

    public interface ExitListener {
        void onRateClick();

        /**
         * Receives true from the Exit button and false from the Stay button.
         */
        void onExitConfirm(boolean confirmExit);

        void onDismiss();
    }

    private ExitListener listener;

    public void setExitListener(ExitListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        view.findViewById(R.id.btnExit).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onExitConfirm(true);
                }
            }
        });
        view.findViewById(R.id.btnStay).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onExitConfirm(false);
                }
            }
        });
        view.findViewById(R.id.btnRate).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onRateClick();
                }
            }
        });
        return view;
    }

    /**
     * Runs on every dismissal, after the base class has done its own handling. A listener that
     * closes the dialog from onExitConfirm or onRateClick therefore gets onDismiss right
     * afterwards.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }
}

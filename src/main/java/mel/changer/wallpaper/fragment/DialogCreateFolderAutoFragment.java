/*
 * Dialog that collects an album name. The Create button trims the input and checks it with
 * Validator: a rejected name marks the field with an error and keeps the dialog open, while an
 * accepted one closes the dialog and hands the name to the listener. Cancel closes the dialog and
 * tells the listener. The listener must be set through setListener before a button is tapped;
 * without one, the buttons only close the dialog.
 */
package mel.changer.wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import helper.ClickListener;
import helper.Validator;

import mel.changer.wallpaper.R;

/**
 * Asks for the name of a new album; an empty name is refused.
 */
public class DialogCreateFolderAutoFragment extends DialogFragment {

    /**
     * Each tap that closes the dialog fires exactly one of these: Create fires onNameEntered and
     * Cancel fires onCancel.
     */
    public interface CreateFolderListener {
        void onNameEntered(String name);

        void onCancel();
    }

    private CreateFolderListener listener;

    public void setListener(CreateFolderListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_create_folder_auto, container, false);
        EditText nameInput = view.findViewById(R.id.etAlbumName);
        view.findViewById(R.id.btnCreate).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Trimming means leading and trailing spaces never reach the validator or the
                // listener; for example, a field holding only spaces is checked as an empty
                // string.
                String name = nameInput.getText().toString().trim();
                if (!Validator.getInstance().isValid(name)) {
                    nameInput.setError(getString(R.string.str_album_name_empty));
                    return;
                }
                // The dialog is dismissed before the callback runs, so the listener sees it
                // already closing.
                dismiss();
                if (listener != null) {
                    listener.onNameEntered(name);
                }
            }
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        return view;
    }
}

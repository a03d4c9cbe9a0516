/*
 * Lists FolderItem libraries, each shown as a thumbnail plus a title of the form "name (N items)",
 * and reports taps on a row's save text through OnLibrarySaveListener. Thumbnails come from
 * app-specific external storage through a FileProvider URI and are center-cropped by Glide. The
 * listener is copied into each holder when it is created. release recycles only the newest holder
 * and then drops the adapter's own listener.
 */
package adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.Locale;

import mel.changer.wallpaper.R;

import model.FolderItem;
import helper.ClickListener;

public class LibraryItemAdapter extends AsyncListAdapter<FolderItem, RecyclerView.ViewHolder> {
    private LibraryItemViewHolder currentHolder;
    /**
     * Holders copy this at creation, so setting it later affects only holders created afterwards.
     */
    private OnLibrarySaveListener saveListener;

    public void release() {
        if (currentHolder != null) {
            currentHolder.recycle();
            currentHolder = null;
        }
        saveListener = null;
    }

    public interface OnLibrarySaveListener {
        void onSave(FolderItem item);
    }

    public void setSaveListener(OnLibrarySaveListener listener) {
        saveListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < 0) return;

        FolderItem item = getItem(position);
        // A null item, from a position past the end of the applied list, or a foreign holder
        // leaves the row as it was.
        if (item == null || !(holder instanceof LibraryItemViewHolder)) return;

        ((LibraryItemViewHolder) holder).bind(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_library, parent, false);

        currentHolder = new LibraryItemViewHolder(saveListener, itemView);
        return currentHolder;
    }


    static class LibraryItemViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout parentLayout;
        private final ImageView thumbView;
        private final TextView titleView;
        private LibraryItemAdapter.OnLibrarySaveListener listener;
        private FolderItem item;

        LibraryItemViewHolder(OnLibrarySaveListener listener,
                              @NonNull final View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.clAdapterParent);
            thumbView = itemView.findViewById(R.id.ivThumbImgAdapterItem);
            titleView = itemView.findViewById(R.id.tvNameAdapterItem);
            TextView saveView = itemView.findViewById(R.id.tvSaveLibraryAdapterItem);

            this.listener = listener;

            saveView.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    onSaveClicked();
                }
            });
        }

        void recycle() {
            // Clearing item and listener means a save tap after recycle reports nothing.
            item = null;
            listener = null;
            if (parentLayout != null)
                parentLayout.removeAllViews();
        }

        void bind(@NonNull FolderItem item) {
            if (item == null)
                return;

            this.item = item;

            if(thumbView != null){
                // Example: getFolderName "Nature" and getFileName "a.jpg" load
                // .../auto_wallpaper/Nature/a.jpg from the app's external files dir.
                File folderDir = thumbView.getContext().getExternalFilesDir("auto_wallpaper/" + item.getFolderName());
                File imgFile = new File(String.format("%s/%s", folderDir.getAbsolutePath(), item.getFileName()));
                // getUriForFile throws IllegalArgumentException if the file is outside the paths
                // configured for this provider authority.
                Uri imgUri = FileProvider.getUriForFile(thumbView.getContext(), "mel.changer.wallpaper.provider", imgFile);
                Glide.with(thumbView.getContext()).load(imgUri).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbView);
            }


            // The count is formatted with the default locale's digits, so a count of 12 gives "12
            // items".
            String libContent = String.format(Locale.getDefault(), "%d items", item.getCount());

            // Example: folder "Nature" with 12 items shows the title "Nature (12 items)".
            if (titleView != null)
                titleView.setText(String.format(Locale.getDefault(), "%s (%s)", item.getFolderName(), libContent));
        }

        void onSaveClicked(){
            // Reports the last bound FolderItem, or nothing once recycle has cleared the listener.
            if(listener != null) listener.onSave(item);
        }
    }
}

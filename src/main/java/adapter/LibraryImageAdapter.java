/*
 * Lists AlbumItem images from app-specific external storage and reports taps on each row's delete
 * icon through OnDeleteListener. The file path is built from the item's folder and file names and
 * handed to Glide as a FileProvider content URI. The delete listener is passed into each holder
 * when it is created, and the item reported is the one that holder last bound. release recycles
 * the latest holder and drops the adapter's listener.
 */
package adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

import mel.changer.wallpaper.R;

import entity.AlbumItem;
import helper.ClickListener;

public class LibraryImageAdapter extends AsyncListAdapter<AlbumItem, RecyclerView.ViewHolder> {
    private LibraryViewHolder currentHolder;
    /**
     * Read only in onCreateViewHolder, so holders created before setDeleteListener keep the
     * listener they were given.
     */
    private OnDeleteListener deleteListener;

    public void release() {
        if (currentHolder != null) {
            currentHolder.recycle();
            currentHolder = null;
        }
        // Holders other than currentHolder keep their own copy of the listener after this.
        deleteListener = null;
    }

    public interface OnDeleteListener {
        void onDelete(AlbumItem item);
    }

    public void setDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < 0) return;

        AlbumItem item = getItem(position);
        // Positions past the end of the applied list give a null item, and the row then keeps its
        // previous content.
        if (item == null || !(holder instanceof LibraryViewHolder)) return;
        ((LibraryViewHolder) holder).bind(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_img_detail_library, parent, false);

        currentHolder = new LibraryViewHolder(deleteListener, itemView);
        return currentHolder;
    }


    static class LibraryViewHolder extends RecyclerView.ViewHolder {
        private LibraryImageAdapter.OnDeleteListener listener;
        private final ConstraintLayout parentLayout;
        private final ImageView thumbView;
        private AlbumItem item;

        LibraryViewHolder(OnDeleteListener listener,
                          @NonNull final View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.clAdapterParent);
            thumbView =  itemView.findViewById(R.id.ivThumbImgAdapterItem);
            ImageView deleteView =  itemView.findViewById(R.id.ivDeleteAdapterItem);

            this.listener = listener;

            deleteView.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    onDeleteClicked();
                }
            });
        }

        void recycle() {
            // After recycle, delete taps are ignored because onDeleteClicked checks for a null
            // listener.
            listener = null;
            if (parentLayout != null)
                parentLayout.removeAllViews();
        }

        void bind(@NonNull AlbumItem item) {
            if(item == null) return;
            this.item = item;

            if(thumbView != null) {
                // Example: folderName "Nature" and fileName "a.jpg" give the directory
                // auto_wallpaper/Nature under the app's external files dir, and the file
                // .../auto_wallpaper/Nature/a.jpg.
                File folderDir = thumbView.getContext().getExternalFilesDir("auto_wallpaper/" + item.folderName);
                File imgFile = new File(String.format("%s/%s", folderDir.getAbsolutePath(), item.fileName));
                // getUriForFile throws IllegalArgumentException if the file lies outside the paths
                // configured for this provider authority.
                Uri imgUri = FileProvider.getUriForFile(thumbView.getContext(), "mel.changer.wallpaper.provider", imgFile);
                Glide.with(thumbView.getContext()).load(imgUri)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbView);
            }
        }

        void onDeleteClicked(){
            // Reports the item last passed to bind, which is null if the holder was never bound.
            if(listener != null)
                listener.onDelete(item);
        }
    }
}

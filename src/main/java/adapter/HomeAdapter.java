/*
 * Feeds a RecyclerView with home rows of two kinds: folder tiles and an add-image tile. Folder
 * tiles show a thumbnail, a display name and an item count. getItemViewType turns each HomeItem
 * into a HomeViewType value, onCreateViewHolder picks the layout and holder from that value, and
 * onBindViewHolder fills only folder holders. Each holder keeps the HomeClickListener it was given
 * when created, so setListener must run before holders are made. release recycles the tracked
 * holders and drops the listener.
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

import java.io.File;
import java.util.Locale;

import mel.changer.wallpaper.R;

import viewtype.HomeViewType;
import model.FolderItem;
import model.HomeItem;
import helper.ClickListener;
import helper.Validator;

public class HomeAdapter extends AsyncListAdapter<HomeItem, RecyclerView.ViewHolder> {

    /**
     * Row callbacks: onItemClick gets the folder a tile was last bound to, and onAddImageClick
     * fires from the add-image tile.
     */
    public interface HomeClickListener {
        void onItemClick(FolderItem item);
        void onAddImageClick();
    }

    private HomeClickListener listener;
    /**
     * Only the holder of each kind most recently made by onCreateViewHolder is kept here, and
     * release recycles just those two.
     */
    private HomeDataViewHolder dataHolder;
    private HomeAddImageViewHolder addImageHolder;

    /**
     * Recycling removes every child of a holder's root layout, and the data holder also forgets
     * its listener. Once the adapter's listener is cleared, holders created afterwards get none.
     */
    public void release() {
        if (dataHolder != null) {
            dataHolder.recycle();
            dataHolder = null;
        }

        if (addImageHolder != null) {
            addImageHolder.recycle();
            addImageHolder = null;
        }

        listener = null;
    }

    public void setListener(HomeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A negative position returns 0 without calling getItem.
        if (position < 0) {
            return 0;
        }

        // An item with no view type is shown as the add-image tile. For example, a HomeItem whose
        // getViewType() is null yields KEY_ADD_IMAGE_VIEW's value.
        return getItem(position).getViewType() != null ? getItem(position).getViewType().getValue() : HomeViewType.KEY_ADD_IMAGE_VIEW.getValue();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < 0) {
            return;
        }

        // The kind is read from the holder rather than the item, so only a holder created for
        // KEY_FOLDER_AUTO_VIEW is filled; the add-image tile stays as inflated.
        HomeViewType type = HomeViewType.fromValue(holder.getItemViewType());
        HomeItem item = getItem(position);

        if (type == HomeViewType.KEY_FOLDER_AUTO_VIEW) {
            if (item != null && holder instanceof HomeDataViewHolder) {
                ((HomeDataViewHolder) holder).bind(item.getFolderItem());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeViewType type = HomeViewType.fromValue(viewType);
        // Every view type other than KEY_ADD_IMAGE_VIEW gets a folder holder with the data layout.
        if (type == HomeViewType.KEY_ADD_IMAGE_VIEW) {
            addImageHolder = new HomeAddImageViewHolder(listener, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_v1_add_image, parent, false));
            return addImageHolder;
        }

        dataHolder = new HomeDataViewHolder(listener, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_v1_data, parent, false));
        return dataHolder;
    }

    static class HomeDataViewHolder extends RecyclerView.ViewHolder {

        private HomeClickListener listener;
        private FolderItem item;

        private final ConstraintLayout parentLayout;
        private final ImageView thumbImage;
        private final TextView nameText;
        private final TextView totalText;

        /**
         * The listener is captured here, so a later setListener on the adapter does not reach this
         * holder.
         */
        HomeDataViewHolder(HomeClickListener listener, View v) {
            super(v);

            parentLayout = v.findViewById(R.id.clAdapterParent);
            thumbImage = v.findViewById(R.id.ivThumbImgAdapterItem);
            nameText = v.findViewById(R.id.tvNameAdapterItem);
            totalText = v.findViewById(R.id.tvTotalAdapterItem);

            this.listener = listener;
            // Taps are wired on the thumbnail; ClickListener's onViewClick forwards them to
            // notifyClick.
            this.thumbImage.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    notifyClick();
                }
            });
        }

        /**
         * After this, a tap reports nothing and the root layout has no children left.
         */
        void recycle() {
            listener = null;
            if (parentLayout != null) {
                parentLayout.removeAllViews();
            }
        }

        void bind(FolderItem item) {
            if (item == null) {
                return;
            }

            this.item = item;

            if (thumbImage != null) {
                // The thumbnail lives in the folder's directory under the app's external files. The
                // folder is not asked of getExternalFilesDir, which would create it again while a
                // deleted album's tile is still shown.
                File folderDir = new File(thumbImage.getContext().getExternalFilesDir("auto_wallpaper"), item.getFolderName());
                // The folder directory and the file name are joined by a slash: for example,
                // .../auto_wallpaper/Beach plus a.jpg gives .../auto_wallpaper/Beach/a.jpg.
                File file = new File(String.format("%s/%s", folderDir.getAbsolutePath(), item.getFileName()));
                // FileProvider throws IllegalArgumentException for a file outside the paths
                // configured for this authority, so the file must lie under a shared directory.
                Uri fileUri = FileProvider.getUriForFile(thumbImage.getContext(), "mel.changer.wallpaper.provider", file);

                // DiskCacheStrategy.ALL keeps both the source and the decoded image in Glide's
                // disk cache.
                com.bumptech.glide.Glide.with(thumbImage.getContext())
                        .load(fileUri)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(thumbImage);
            }

            if (nameText != null) {
                nameText.setText(Validator.getInstance().getDisplayName(item.getFolderName()));
            }

            if (totalText != null) {
                // The count is formatted with the default locale, so 12 shows as "12 items" in
                // that locale's digits.
                totalText.setText(String.format(Locale.getDefault(), "%d items", item.getCount()));
            }
        }

        /**
         * Reports the folder from the last successful bind, or null if bind never received a
         * non-null item.
         */
        void notifyClick() {
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }

    /**
     * Add-image tile: it has nothing to bind, and taps on its background view report
     * onAddImageClick.
     */
    static class HomeAddImageViewHolder extends RecyclerView.ViewHolder {

        private final HomeClickListener listener;
        private final ConstraintLayout parentLayout;

        HomeAddImageViewHolder(HomeClickListener listener, View v) {
            super(v);

            parentLayout = v.findViewById(R.id.clAdapterParent);
            View background = v.findViewById(R.id.vBgAdapterItem);

            this.listener = listener;
            background.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    notifyClick();
                }
            });
        }

        /**
         * The listener is final, so recycling leaves it in place and only removes the layout's
         * children.
         */
        void recycle() {
            if (parentLayout != null) {
                parentLayout.removeAllViews();
            }
        }

        void notifyClick() {
            if (listener != null) {
                listener.onAddImageClick();
            }
        }
    }
}

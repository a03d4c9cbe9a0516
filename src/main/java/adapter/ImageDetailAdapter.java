/*
 * Shows each ImageItem full size in a RecyclerView, loading the image from the original folder
 * under the item's resolved path. The base class supplies items through getItem.
 * onCreateViewHolder inflates each holder and remembers the latest one, so release can clear its
 * layout. Items have no click or other callback.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import mel.changer.wallpaper.R;

import entity.ImageItem;
import helper.FileManager;
import resolver.ImageUriResolver;

public class ImageDetailAdapter extends AsyncListAdapter<ImageItem, RecyclerView.ViewHolder> {

    /**
     * Only the most recently created holder is kept, so release reaches that one and no other.
     */
    private ImageDetailAdapter.DetailViewHolder currentHolder;

    public void release() {
        if (currentHolder != null) {
            currentHolder.recycle();
            currentHolder = null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Null items, which come from positions past the end of the applied list, and holders of
        // another type are skipped and keep what they showed before.
        if (position < 0) return;

            ImageItem item = getItem(position);

            if ((holder instanceof ImageDetailAdapter.DetailViewHolder) && item != null) {
                ((ImageDetailAdapter.DetailViewHolder) holder).bind(item);
            }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_img_detail_height, parent, false);

        currentHolder = new ImageDetailAdapter.DetailViewHolder(itemView);
        return currentHolder;
    }


    static class DetailViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout parentLayout;
        private final ImageView thumbView;

        DetailViewHolder(@NonNull final View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.clAdapterParent);
            thumbView =  itemView.findViewById(R.id.ivThumbImgAdapterItem);
        }

        void recycle() {
            // Removes every child view of the clAdapterParent layout, so nothing from that layout
            // shows after this.
            if (parentLayout != null)
                parentLayout.removeAllViews();
        }

        void bind(@NonNull ImageItem item) {
            if(item == null)
                return;
            // The item path is resolved against FileManager's root path, and the original-folder
            // name is then joined to that result to form the path Glide loads.
            String imageUri =  ImageUriResolver.getInstance()
                    .resolve(item.path, FileManager.getInstance().getRootPath());

            String originalPath = FileManager.getInstance()
                    .joinPath(imageUri, FileManager.getInstance().getOriginalFolder());

            // Without an image view or its resources, nothing is loaded, although the path work
            // above has already run.
            if(thumbView == null || thumbView.getResources() == null)
                return;

            // DiskCacheStrategy.ALL keeps both the source and the center-cropped result in Glide's
            // disk cache.
            Glide.with(thumbView.getContext())
                    .load(originalPath)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(thumbView);
        }
    }

}

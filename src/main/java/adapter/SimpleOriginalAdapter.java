/*
 * Feeds ImageItem entries from the async list base into holders that load each item's thumb-folder
 * image through Glide, with a disk cache and no transformation. Click listeners are copied into
 * holders when they are created. release recycles only the newest holder and then clears the
 * adapter's own listener.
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
import helper.ClickListener;
import helper.FileManager;
import resolver.ImageUriResolver;

/**
 * Shows original-image thumbnails loaded without transformations. Tapping the image reports the
 * bound item.
 */
public class SimpleOriginalAdapter extends AsyncListAdapter<ImageItem, RecyclerView.ViewHolder> {
    private SimpleOriginalViewHolder currentHolder;
    /**
     * Holders take this at creation, so ones created earlier keep the listener they were given.
     */
    private OnSimpleItemClickListener clickListener;

    public void release() {
        if (currentHolder != null) {
            currentHolder.recycle();
            currentHolder = null;
        }
        clickListener = null;
    }

    public interface OnSimpleItemClickListener {
        void onItemClick(ImageItem item);
    }

    public void setClickListener(OnSimpleItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < 0) return;

        // getItem returns null past the end of the applied list; bind then returns early, leaving
        // the old image in place.
        ImageItem item = getItem(position);
        ((SimpleOriginalViewHolder) holder).bind(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_img_original, parent, false);
        currentHolder = new SimpleOriginalViewHolder(clickListener, itemView);
        return currentHolder;
    }


    static class SimpleOriginalViewHolder extends RecyclerView.ViewHolder {
        /**
         * Final, so it stays set for the holder's whole lifetime, including after recycle.
         */
        private final OnSimpleItemClickListener listener;
        private final ConstraintLayout parentLayout;
        private final ImageView thumbView;
        private ImageItem item;

        SimpleOriginalViewHolder(OnSimpleItemClickListener listener,
                                 @NonNull final View itemView) {
            super(itemView);
            this.listener = listener;
            parentLayout = itemView.findViewById(R.id.clAdapterParent);
            thumbView = itemView.findViewById(R.id.ivThumbImgAdapterItem);

            thumbView.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    onItemClicked();
                }
            });
        }

        void recycle() {
            if (parentLayout != null)
                parentLayout.removeAllViews();
            // Clearing item means a later tap reports null until the holder is bound again.
            item = null;
        }

        void bind(ImageItem item) {
            if (item == null)
                return;

            this.item = item;
            // item.path is resolved against FileManager's root path and the thumb-folder name is
            // joined to it; the result is the string Glide loads.
            String imageUri = ImageUriResolver.getInstance()
                    .resolve(item.path, FileManager.getInstance().getRootPath());
            String thumbPath = FileManager.getInstance()
                    .joinPath(imageUri, FileManager.getInstance().getThumbFolder());

            if (thumbView != null) {
                // DiskCacheStrategy.ALL keeps both the source and the decoded image in Glide's
                // disk cache.
                Glide.with(thumbView.getContext()).load(thumbPath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbView);
            }
        }

        void onItemClicked() {
            // The item passed on is whatever bind or recycle last set.
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }
}

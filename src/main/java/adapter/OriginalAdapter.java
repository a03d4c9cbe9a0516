/*
 * Fills a RecyclerView with original images, using a single holder type. onCreateViewHolder builds
 * each holder with the listener current at that moment, and onBindViewHolder hands it the
 * ImageItem. The holder derives the file path from the item's path through ImageUriResolver and
 * FileManager, then draws it with Glide. A tap on the thumbnail reports the bound item through
 * OriginalClickListener. release recycles the most recently created holder and drops the listener.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import entity.ImageItem;
import helper.ClickListener;
import helper.FileManager;
import resolver.ImageUriResolver;

import mel.changer.wallpaper.R;

public class OriginalAdapter extends AsyncListAdapter<ImageItem, RecyclerView.ViewHolder> {

    public interface OriginalClickListener {
        void onOriginalClick(ImageItem item);
    }

    private OriginalClickListener listener;
    /**
     * Holds only the last holder onCreateViewHolder made, and release reaches that one alone.
     */
    private OriginalViewHolder currentHolder;

    public void release() {
        if (currentHolder != null) {
            currentHolder.recycle();
            currentHolder = null;
        }

        listener = null;
    }

    public void setListener(OriginalClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Negative positions are ignored before getItem is called.
        if (position < 0) {
            return;
        }

        ImageItem item = getItem(position);
        if (item != null && holder instanceof OriginalViewHolder) {
            ((OriginalViewHolder) holder).bind(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is read now, so one set later does not reach this holder.
        currentHolder = new OriginalViewHolder(listener, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_original, parent, false));
        return currentHolder;
    }

    static class OriginalViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout parentLayout;
        private final ImageView thumbImage;

        private OriginalClickListener listener;
        private ImageItem item;

        OriginalViewHolder(OriginalClickListener listener, View v) {
            super(v);

            this.listener = listener;

            parentLayout = v.findViewById(R.id.clAdapterParent);
            thumbImage = v.findViewById(R.id.ivThumbImgAdapterItem);
            this.thumbImage.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    notifyClick();
                }
            });
        }

        /**
         * Clears the listener and the bound item, then removes the root layout's children, so a
         * later notifyClick does nothing.
         */
        void recycle() {
            listener = null;

            if (parentLayout != null) {
                parentLayout.removeAllViews();
            }

            item = null;
        }

        void bind(ImageItem item) {
            if (item == null) {
                return;
            }

            this.item = item;

            // The item's path is resolved against the FileManager root, then joined with the
            // original-images folder to form the path Glide loads.
            String key = ImageUriResolver.getInstance().resolve(item.path, FileManager.getInstance().getRootPath());
            String path = FileManager.getInstance().joinPath(key, FileManager.getInstance().getOriginalFolder());
            if (thumbImage != null) {
                // The transformations run in order: the image is first cropped to the view, then
                // its corners are rounded by dimen_5dp converted to whole pixels.
                com.bumptech.glide.Glide.with(thumbImage.getContext())
                        .load(path)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .transform(new com.bumptech.glide.load.MultiTransformation<>(
                                new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                new com.bumptech.glide.load.resource.bitmap.RoundedCorners(thumbImage.getResources().getDimensionPixelOffset(R.dimen.dimen_5dp))))
                        .into(thumbImage);
            }
        }

        /**
         * Reports the item from the last bind, or null before any bind or after recycle.
         */
        void notifyClick() {
            if (listener != null) {
                listener.onOriginalClick(item);
            }
        }
    }
}

/*
 * Shows ImageItem thumbnails from the thumb folder, center-cropped with rounded corners, and
 * reports taps on an image through OnItemClickListener. Each holder resolves the item's path,
 * joins the thumb-folder name to it, and hands the result to Glide. The click listener is captured
 * when a holder is created. release recycles the newest holder and clears the adapter's listener,
 * leaving older holders as they are.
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
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import mel.changer.wallpaper.R;

import entity.ImageItem;
import helper.ClickListener;
import helper.FileManager;
import resolver.ImageUriResolver;

public class OriginalImageAdapter extends AsyncListAdapter<ImageItem, RecyclerView.ViewHolder> {
    private OriginalViewHolder currentHolder;
    /**
     * Read only when a holder is created, so holders made before setClickListener keep a null
     * listener.
     */
    private OnItemClickListener clickListener;

    public void release() {
        if (currentHolder != null) {
            currentHolder.recycle();
            currentHolder = null;
        }
        clickListener = null;
    }

    public interface OnItemClickListener {
        void onItemClick(ImageItem item);
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < 0) return;

        // Positions past the end of the applied list give null; bind then returns early and the
        // view keeps its previous image.
        ImageItem item = getItem(position);
        ((OriginalViewHolder) holder).bind(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_img_original, parent, false);
        // Only this newest holder is remembered for release.
        currentHolder = new OriginalViewHolder(clickListener, itemView);
        return currentHolder;
    }


    static class OriginalViewHolder extends RecyclerView.ViewHolder {
        private OnItemClickListener listener;
        private final ConstraintLayout parentLayout;
        private final ImageView thumbView;
        private ImageItem item;

        OriginalViewHolder(OnItemClickListener listener,
                           @NonNull final View itemView) {
            super(itemView);
            this.listener = listener;
            parentLayout = itemView.findViewById(R.id.clAdapterParent);
            thumbView = itemView.findViewById(R.id.ivThumbImgAdapterItem);

            // onItemClicked reads listener and item at tap time, so each tap reflects the latest
            // bind and recycle.
            thumbView.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    onItemClicked();
                }
            });
        }

        void recycle() {
            // After recycle, the listener and item are null, so taps report nothing.
            listener = null;
            if (parentLayout != null)
                parentLayout.removeAllViews();
            item = null;
        }

        void bind(ImageItem item) {
            if (item == null)
                return;

            this.item = item;
            // The item path is resolved against the FileManager root, and the thumb-folder name is
            // joined to that result; Glide loads the resulting string path.
            String imageUri = ImageUriResolver.getInstance()
                    .resolve(item.path, FileManager.getInstance().getRootPath());
            String thumbPath = FileManager.getInstance()
                    .joinPath(imageUri, FileManager.getInstance().getThumbFolder());

            if (thumbView != null) {
                // The RoundedCorners radius is R.dimen.dimen_5dp in whole pixels, so it scales with
                // screen density.
                Glide.with(thumbView.getContext()).load(thumbPath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCorners(thumbView.getResources().getDimensionPixelOffset(R.dimen.dimen_5dp))
                        )).into(thumbView);
            }
        }

        void onItemClicked() {
            // The item is null if the holder has not been bound since it was created or recycled.
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }
}

/*
 * Each WallpaperViewHolder turns an ImageItem into a thumb-folder path and loads it through Glide.
 * Taps on the image go to OnWallpaperClickListener.onWallpaperClick with the holder's last bound
 * item. The listener is copied into a holder when onCreateViewHolder runs, so holders made before
 * setClickListener keep a null one. release recycles only the newest holder and then clears the
 * adapter's listener.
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

/**
 * Shows wallpaper thumbnails with CenterCrop and RoundedCorners applied. Tapping the image
 * reports the bound item.
 */
public class WallpaperAdapter
        extends AsyncListAdapter<ImageItem, RecyclerView.ViewHolder> {
    /**
     * Holds only the last created holder, so release recycles this one alone.
     */
    private WallpaperViewHolder currentHolder;
    private OnWallpaperClickListener clickListener;

    public void release() {
        if (currentHolder != null) {
            currentHolder.recycle();
            currentHolder = null;
        }
        clickListener = null;
    }

    public interface OnWallpaperClickListener {
        void onWallpaperClick(ImageItem item);
    }

    public void setClickListener(OnWallpaperClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < 0) return;

        ImageItem item = getItem(position);
        // Null items, from positions beyond the applied list, and holders of other types are
        // skipped and keep their previous content.
        if (item == null || !(holder instanceof WallpaperViewHolder)) return;

        ((WallpaperViewHolder) holder).bind(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_img_original, parent, false);
        currentHolder = new WallpaperViewHolder(clickListener, itemView);
        return currentHolder;
    }


    static class WallpaperViewHolder extends RecyclerView.ViewHolder {
        private OnWallpaperClickListener listener;
        private final ConstraintLayout parentLayout;
        private final ImageView thumbView;
        private ImageItem item;

        WallpaperViewHolder(OnWallpaperClickListener listener,
                            @NonNull final View itemView) {
            super(itemView);

            this.listener = listener;
            parentLayout = itemView.findViewById(R.id.clAdapterParent);
            thumbView = itemView.findViewById(R.id.ivThumbImgAdapterItem);

            // The handler reads listener and item at tap time, so later binds and recycle take
            // effect.
            thumbView.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    onItemClicked();
                }
            });
        }

        void recycle() {
            // Clearing the listener stops tap reports, while item keeps its last value.
            listener = null;
            if (parentLayout != null)
                parentLayout.removeAllViews();
        }


        void bind(ImageItem item) {
            if (item == null)
                return;

            this.item = item;

            // The path is resolved only when the image view exists; otherwise bind just records
            // the item for later taps.
            if (thumbView != null) {
                // item.path is resolved against FileManager's root path, then joinPath adds the
                // thumb-folder name; Glide loads the resulting string.
                String imageUri = ImageUriResolver.getInstance()
                        .resolve(item.path, FileManager.getInstance().getRootPath());
                String thumbPath = FileManager.getInstance()
                        .joinPath(imageUri, FileManager.getInstance().getThumbFolder());

                // The RoundedCorners radius is R.dimen.dimen_5dp in whole pixels, so it scales with
                // screen density.
                Glide.with(thumbView.getContext()).load(thumbPath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCorners(
                                        thumbView.getResources().getDimensionPixelOffset(R.dimen.dimen_5dp))
                        )).into(thumbView);
            }
        }

        void onItemClicked() {
            // Nothing is reported once recycle has cleared the listener.
            if (listener != null) {
                listener.onWallpaperClick(item);
            }
        }
    }
}

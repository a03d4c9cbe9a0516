package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import m2.z_2;

import mel.changer.wallpaper.R;

import entities.OriginalImageItem;
import utils.ClickListener;
import utils.FileManager;
import resolver.ImageUriResolver;

/**
 * Shows original-image thumbnails with the f0 list applied. Tapping the image reports the bound
 * item.
 */
public class OriginalTransformAdapter
        extends AsyncListAdapter<OriginalImageItem, RecyclerView.ViewHolder> {
    private TransformViewHolder currentHolder;
    /**
     * Handed to each holder at creation, so setClickListener affects only holders created
     * afterwards.
     */
    private OnTransformItemClickListener clickListener;

    /**
     * Recycles only the most recently created holder, then drops the listener for holders created
     * after this.
     */
    public void release() {
        if (currentHolder != null) {
            currentHolder.recycle();
            currentHolder = null;
        }
        clickListener = null;
    }

    public interface OnTransformItemClickListener {
        void onItemClick(OriginalImageItem item);
    }

    public void setClickListener(OnTransformItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < 0) return;
        OriginalImageItem item = getItem(position);
        // A null item from an out-of-range position, or another holder type, leaves the holder
        // showing its previous image.
        if (item == null || !(holder instanceof TransformViewHolder)) return;
        ((TransformViewHolder) holder).bind(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_img_original, parent, false);
        currentHolder = new TransformViewHolder(clickListener, itemView);
        return currentHolder;
    }


    static class TransformViewHolder extends RecyclerView.ViewHolder {
        private OnTransformItemClickListener listener;
        private final ConstraintLayout parentLayout;
        private final ImageView thumbView;
        private OriginalImageItem item;

        TransformViewHolder(OnTransformItemClickListener listener,
                            @NonNull final View itemView) {
            super(itemView);
            this.listener = listener;
            parentLayout = itemView.findViewById(R.id.clAdapterParent);
            thumbView = itemView.findViewById(R.id.ivThumbImgAdapterItem);

            thumbView.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View view) {
                    onItemClicked();
                }
            });
        }

        void recycle() {
            listener = null;
            if (parentLayout != null)
                parentLayout.removeAllViews();
            // Listener and item are both cleared, so later taps do nothing.
            item = null;
        }

        void bind(OriginalImageItem item) {
            if (item == null)
                return;

            this.item = item;
            // The item path is resolved against the root folder, and the thumb folder is then
            // joined onto it.
            String renameFolder = ImageUriResolver.getInstance()
                    .resolve(item.path, FileManager.getInstance().getRootFolder());

            String finalPath = FileManager.getInstance()
                    .joinPath(renameFolder, FileManager.getInstance().getThumbFolder());

            if (thumbView != null) {
                // The z_2 argument is R.dimen.dimen_5dp in whole pixels, so it scales with screen
                // density.
                Glide.with(thumbView.getContext()).load(finalPath)
                        .f(f2.j_2.a)
                    .f0(new d2.g_2<>(Arrays.asList(new m2.f_2[]{
                            new m2.i_2(),
                            new z_2(thumbView.getResources().getDimensionPixelOffset(R.dimen.dimen_5dp))
                            }))).into(thumbView);
            }
        }

        void onItemClicked() {
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }
}

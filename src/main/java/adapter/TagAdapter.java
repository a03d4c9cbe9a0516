/*
 * Shows tags of one kind, each row with a circular thumbnail, title, image count and a background
 * tinted from its original image. onCreateViewHolder gives every row a TagViewHolder with the
 * listener current at that time, and onBindViewHolder passes it the TagItem. bind resolves the
 * image key, loads the thumbnail, sets the texts and starts the colour lookup. Colours come from
 * ColorCache when present, else from a Palette built asynchronously from the decoded bitmap, and
 * are applied only while the holder still shows that image. Taps on the thumbnail report the last
 * bound tag through TagClickListener.
 */
package adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import mel.changer.wallpaper.R;

import helper.ClickListener;
import util.ColorCache;
import helper.FileManager;
import helper.Validator;
import resolver.ImageUriResolver;
import tag.TagItem;

public class TagAdapter extends AsyncListAdapter<TagItem, RecyclerView.ViewHolder> {

    public interface TagClickListener {
        void onTagClick(TagItem item);
    }

    private TagClickListener listener;
    /**
     * Only the holder last made by onCreateViewHolder is kept, and release recycles that one
     * alone.
     */
    private TagViewHolder currentHolder;

    public void release() {
        if (currentHolder != null) {
            currentHolder.recycle();
            currentHolder = null;
        }

        listener = null;
    }

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Negative positions are ignored before getItem is called.
        if (position < 0) {
            return;
        }

        TagItem item = getItem(position);
        if (item != null && holder instanceof TagViewHolder) {
            ((TagViewHolder) holder).bind(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets a TagViewHolder on item_tag_normal, carrying the listener current
        // at this moment.
        currentHolder = new TagViewHolder(listener, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_normal, parent, false));
        return currentHolder;
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout parentLayout;
        private final ImageView thumbImage;
        private final TextView titleText;
        private final TextView totalText;
        private final View background;

        private TagClickListener listener;
        private TagItem item;
        /** The image whose colours the row shows now; a late palette of another image is only cached. */
        private String paletteKey;

        TagViewHolder(TagClickListener listener, View v) {
            super(v);

            parentLayout = v.findViewById(R.id.clAdapterParent);
            thumbImage = v.findViewById(R.id.ivThumbImgAdapterItem);
            titleText = v.findViewById(R.id.tvTitleAdapterItem);
            totalText = v.findViewById(R.id.tvTotalAdapterItem);
            background = v.findViewById(R.id.vBgAdapterItem);

            this.listener = listener;
            this.thumbImage.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    notifyClick();
                }
            });
        }

        /**
         * Runs only for a non-null bitmap and a key Validator accepts. generate finishes off the
         * calling thread and calls applyPalette with the key captured here.
         */
        private void extractPalette(String key, Bitmap bitmap) {
            if (bitmap != null && Validator.getInstance().isValid(key)) {
                Palette.from(bitmap)
                        .generate(palette -> applyPalette(key, palette));
            }
        }

        /**
         * paletteKey is updated first, so a palette still pending from an earlier bind only fills
         * the cache.
         */
        private void loadPalette(String key) {
            paletteKey = key;
            // Colors already extracted for this image are reused
            if (ColorCache.getInstance().getBackgroundColor(key) != -1) {
                applyBackgroundColor(key);
                applyTotalColor(key);
                applyTitleColor(key);
                return;
            }

            // On a miss, Glide decodes the bitmap at original size into a CustomTarget and passes
            // it to extractPalette. The row keeps its present colours until then.
            if (background != null) {
                com.bumptech.glide.Glide.with(background.getContext())
                        .asBitmap()
                        .load(key)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                            // Nothing is held from the bitmap, so clearing needs no work.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                extractPalette(key, resource);
                            }
                        });
            }
        }

        /**
         * Dark vibrant is preferred over dominant. With neither swatch nothing is cached, and the
         * next bind of the path loads the bitmap again.
         */
        private void applyPalette(String key, Palette palette) {
            if (palette == null) {
                return;
            }

            Palette.Swatch swatch;
            if (palette.getDarkVibrantSwatch() != null) {
                swatch = palette.getDarkVibrantSwatch();
            } else {
                swatch = palette.getDominantSwatch();
            }

            if (swatch != null) {
                ColorCache.getInstance().putBackgroundColor(key, swatch.getRgb());
                ColorCache.getInstance().putTextColor(key, swatch.getTitleTextColor());

                // Worked case: the holder is bound to A, then to B, and A's palette arrives late.
                // It is cached under A, and since paletteKey is B the row is untouched.
                if (!key.equals(paletteKey)) {
                    return;
                }
                applyBackgroundColor(key);
                applyTitleColor(key);
                applyTotalColor(key);
            }
        }

        /**
         * -1 means no cached colour and falls back to colorPrimaryDark; both texts fall back to
         * color_white the same way.
         */
        private void applyBackgroundColor(String key) {
            int mainColor = ColorCache.getInstance().getBackgroundColor(key);
            if (background != null) {
                int color = mainColor == -1 ? ContextCompat.getColor(background.getContext(), R.color.colorPrimaryDark) : mainColor;
                background.setBackgroundColor(color);
            }
        }

        private void applyTitleColor(String key) {
            int textColor = ColorCache.getInstance().getTextColor(key);
            if (titleText != null) {
                int color = textColor == -1 ? ContextCompat.getColor(titleText.getContext(), R.color.color_white) : textColor;
                titleText.setTextColor(color);
            }
        }

        private void applyTotalColor(String key) {
            int textColor = ColorCache.getInstance().getTextColor(key);
            if (totalText != null) {
                int color = textColor == -1 ? ContextCompat.getColor(totalText.getContext(), R.color.color_white) : textColor;
                totalText.setTextColor(color);
            }
        }

        /**
         * Afterwards a tap reports nothing and the root layout has no children; paletteKey is left
         * unchanged.
         */
        void recycle() {
            listener = null;
            item = null;

            if (parentLayout != null) {
                parentLayout.removeAllViews();
            }
        }

        /**
         * A null tag returns early, leaving the previous item and display as they were.
         */
        void bind(TagItem item) {
            if (item == null) {
                return;
            }

            this.item = item;
            String key = ImageUriResolver.getInstance().resolve(item.imageName, FileManager.getInstance().getRootPath());

            if (thumbImage != null) {
                String path = FileManager.getInstance().joinPath(key, FileManager.getInstance().getThumbFolder());
                com.bumptech.glide.Glide.with(thumbImage.getContext())
                        .load(path)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                        .into(thumbImage);
            }

            if (titleText != null) {
                titleText.setText(String.format(Locale.getDefault(), "%s", item.title));
            }

            // A count of 4 is shown as "4 img", using the default locale's digits.
            if (totalText != null) {
                totalText.setText(String.format(Locale.getDefault(), "%d img", item.count));
            }

            // The palette path differs from the thumbnail path only in the folder joined on.
            String bgKey = FileManager.getInstance().joinPath(key, FileManager.getInstance().getOriginalFolder());
            loadPalette(bgKey);
        }

        /**
         * Reports the tag from the last bind, or null after recycle.
         */
        void notifyClick() {
            if (listener != null) {
                listener.onTagClick(item);
            }
        }
    }
}

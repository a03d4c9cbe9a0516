/*
 * Renders tag rows of two kinds, normal and special, both from the same layout. Each PageStoreItem
 * carries its kind and the TagItem for that kind. A holder's bind shows a circular thumbnail, the
 * title and an image count, then colours the row from a Palette of the tag's original image.
 * Colours found for an image path are kept in ColorCache, so a later bind of that path applies
 * them at once. Otherwise Glide decodes the bitmap and Palette works on it asynchronously; the
 * result is stored, and applied only if the holder still shows that path. Taps on the thumbnail
 * report the tag through PageStoreClickListener.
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
import viewtype.PageStoreViewType;
import model.PageStoreItem;
import tag.TagItem;

public class PageStoreAdapter extends AsyncListAdapter<PageStoreItem, RecyclerView.ViewHolder> {

    /**
     * Each callback receives the TagItem last bound to the tapped row, which is null after
     * recycle.
     */
    public interface PageStoreClickListener {
        void onSpecialClick(TagItem item);
        void onNormalClick(TagItem item);
    }

    private PageStoreClickListener listener;
    /**
     * Only the latest holder of each kind is held, and release recycles those two alone.
     */
    private NormalPageViewHolder normalHolder;
    private SpecialPageViewHolder specialHolder;

    /**
     * Holders created after this get a null listener until setListener is called again.
     */
    public void release() {
        if (normalHolder != null) {
            normalHolder.recycle();
            normalHolder = null;
        }

        if (specialHolder != null) {
            specialHolder.recycle();
            specialHolder = null;
        }

        listener = null;
    }

    public void setListener(PageStoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's PageStoreViewType value becomes the view type, and onCreateViewHolder turns
        // it back with fromValue.
        return getItem(position).viewType.getValue();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < 0) {
            return;
        }

        PageStoreItem item = getItem(position);
        // The branch follows the item's kind, and the instanceof check skips a holder of the other
        // kind instead of failing a cast. A row whose tag for its kind is null is not rebound and
        // keeps what it showed.
        if (item.viewType == PageStoreViewType.KEY_TYPE_TAG_NORMAL) {
            if (holder instanceof NormalPageViewHolder) {
                if (item.normalTag != null) {
                    ((NormalPageViewHolder) holder).bind(item.normalTag);
                }
            }
        } else if (item.viewType == PageStoreViewType.KEY_TYPE_TAG_SPECIAL) {
            if (holder instanceof SpecialPageViewHolder) {
                if (item.specialTag != null) {
                    ((SpecialPageViewHolder) holder).bind(item.specialTag);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both kinds inflate item_page_store; any value other than the normal kind gets a special
        // holder.
        if (PageStoreViewType.fromValue(viewType) == PageStoreViewType.KEY_TYPE_TAG_NORMAL) {
            normalHolder = new NormalPageViewHolder(listener, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page_store, parent, false));
            return normalHolder;
        }

        specialHolder = new SpecialPageViewHolder(listener, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page_store, parent, false));
        return specialHolder;
    }

    /**
     * Holder for special tags; taps on its thumbnail call onSpecialClick.
     */
    static class SpecialPageViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout parentLayout;
        private final ImageView thumbImage;
        private final TextView titleText;
        private final TextView totalText;
        private final View background;

        private PageStoreClickListener listener;
        private TagItem item;
        /** The image whose colours the row shows now; a late palette of another image is only cached. */
        private String paletteKey;

        SpecialPageViewHolder(PageStoreClickListener listener, View v) {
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
         * Palette runs only for a non-null bitmap and a key Validator accepts. generate works off
         * the calling thread and later calls applyPalette with the key captured here, not with the
         * holder's current key.
         */
        private void extractPalette(String key, Bitmap bitmap) {
            if (bitmap != null && Validator.getInstance().isValid(key)) {
                Palette.from(bitmap)
                        .generate(palette -> applyPalette(key, palette));
            }
        }

        /**
         * paletteKey is set before anything else, so a palette still pending from an earlier bind
         * sees the new path and only caches its colours.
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

            // On a cache miss, Glide decodes the bitmap at its original size, since CustomTarget
            // without a size asks for that, and passes it to extractPalette. The row keeps its
            // current colours until the palette arrives.
            if (background != null) {
                com.bumptech.glide.Glide.with(background.getContext())
                        .asBitmap()
                        .load(key)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                            // The holder keeps no reference to the bitmap, so there is nothing to
                            // release when Glide clears it.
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
         * Dark vibrant is preferred, with the dominant swatch as the fallback. With neither,
         * nothing is cached and the next bind of that path decodes the image again. Background and
         * text colour are stored together here, which is why loadPalette checks only the
         * background.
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

                // Worked case: the holder is bound to path A, then rebound to B before A's palette
                // arrives. A's colours go into the cache, but paletteKey is B, so the row waits
                // for B's own result.
                if (!key.equals(paletteKey)) {
                    return;
                }
                applyBackgroundColor(key);
                applyTitleColor(key);
                applyTotalColor(key);
            }
        }

        /**
         * ColorCache's -1 is taken as no colour and falls back to colorPrimaryDark.
         */
        private void applyBackgroundColor(String key) {
            int mainColor = ColorCache.getInstance().getBackgroundColor(key);
            if (background != null) {
                int color = mainColor == -1 ? ContextCompat.getColor(background.getContext(), R.color.colorPrimaryDark) : mainColor;
                background.setBackgroundColor(color);
            }
        }

        /**
         * The title uses the swatch's title text colour, with color_white when none is cached.
         */
        private void applyTitleColor(String key) {
            int textColor = ColorCache.getInstance().getTextColor(key);
            if (titleText != null) {
                int color = textColor == -1 ? ContextCompat.getColor(titleText.getContext(), R.color.color_white) : textColor;
                titleText.setTextColor(color);
            }
        }

        /**
         * The same rule as the title applies, so both texts always share one colour.
         */
        private void applyTotalColor(String key) {
            int textColor = ColorCache.getInstance().getTextColor(key);
            if (totalText != null) {
                int color = textColor == -1 ? ContextCompat.getColor(totalText.getContext(), R.color.color_white) : textColor;
                totalText.setTextColor(color);
            }
        }

        /**
         * paletteKey is left as it was, so a palette that finishes later can still set colours on
         * this holder's views.
         */
        void recycle() {
            listener = null;
            item = null;

            if (parentLayout != null) {
                parentLayout.removeAllViews();
            }
        }

        /**
         * A null tag returns early and leaves the previous tag, texts and colours in place.
         */
        void bind(TagItem item) {
            if (item == null) {
                return;
            }

            this.item = item;
            // The thumbnail path and the palette source path are both built from this key, each
            // with a different folder joined on.
            String key = ImageUriResolver.getInstance().resolve(item.imageName, FileManager.getInstance().getRootPath());

            // The thumbnail path is the resolved key joined with the thumb folder, cropped to a
            // circle.
            if (thumbImage != null) {
                String path = FileManager.getInstance().joinPath(key, FileManager.getInstance().getThumbFolder());
                com.bumptech.glide.Glide.with(thumbImage.getContext())
                        .load(path)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                        .into(thumbImage);
            }

            if (titleText != null) {
                // "%s" writes a null title as the text null.
                titleText.setText(String.format(Locale.getDefault(), "%s", item.title));
            }

            if (totalText != null) {
                // A count of 7 shows as "7 img", with digits in the default locale.
                totalText.setText(String.format(Locale.getDefault(), "%d img", item.count));
            }

            String bgKey = FileManager.getInstance().joinPath(key, FileManager.getInstance().getOriginalFolder());
            // bgKey, not key, is the cache key, so every row whose tag resolves to the same
            // original image shares one colour entry.
            loadPalette(bgKey);
        }

        /**
         * Reports the bound tag, which is null once recycle has run.
         */
        void notifyClick() {
            if (listener != null) {
                listener.onSpecialClick(item);
            }
        }
    }

    /**
     * Normal tag row. It works like the special row but reports onNormalClick.
     */
    static class NormalPageViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout parentLayout;
        private final ImageView thumbImage;
        private final TextView titleText;
        private final TextView totalText;
        private final View background;

        private PageStoreClickListener listener;
        private TagItem item;
        /** The image whose colours the row shows now; a late palette of another image is only cached. */
        private String paletteKey;

        NormalPageViewHolder(PageStoreClickListener listener, View v) {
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
         * Same guard as the special row: no bitmap or an invalid key means no palette and no
         * colour change.
         */
        private void extractPalette(String key, Bitmap bitmap) {
            if (bitmap != null && Validator.getInstance().isValid(key)) {
                Palette.from(bitmap)
                        .generate(palette -> applyPalette(key, palette));
            }
        }

        /**
         * paletteKey is recorded before the cache check, so an older pending palette cannot
         * recolour this row.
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

            if (background != null) {
                com.bumptech.glide.Glide.with(background.getContext())
                        .asBitmap()
                        .load(key)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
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
         * Colours go into the same ColorCache the special rows use, so a normal and a special tag
         * with the same original image share one entry.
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

                // A palette for a path this holder no longer shows is cached but not applied.
                if (!key.equals(paletteKey)) {
                    return;
                }
                applyBackgroundColor(key);
                applyTitleColor(key);
                applyTotalColor(key);
            }
        }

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
         * Afterwards, taps report nothing and the root layout is empty; paletteKey stays set.
         */
        void recycle() {
            listener = null;
            item = null;

            if (parentLayout != null) {
                parentLayout.removeAllViews();
            }
        }

        /**
         * A null tag leaves the row as last bound. Otherwise the texts are set before loadPalette,
         * which may colour them at once from the cache.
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

            if (totalText != null) {
                totalText.setText(String.format(Locale.getDefault(), "%d img", item.count));
            }

            String bgKey = FileManager.getInstance().joinPath(key, FileManager.getInstance().getOriginalFolder());
            loadPalette(bgKey);
        }

        void notifyClick() {
            if (listener != null) {
                listener.onNormalClick(item);
            }
        }
    }
}

/*
 * Shows the frame items of one package as a grid of thumbnails and reports taps to a listener.
 * onCreateViewHolder inflates bg_item for every row. onBindViewHolder picks an image URL, loads it
 * with Glide and sets a crown badge for premium items. A tap rewrites the item's sticker URL to be
 * relative to the asset path and passes the position and item to FramesItemListener. The list is
 * held by reference, so that rewrite changes the caller's item objects.
 */
package com.evroza.postermaker.ui.view.common.frames;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.stickers.OnlineStickerItem;
import com.evroza.postermaker.util.AppConstants;
import com.evroza.postermaker.util.AppUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class FramesItemAdapter extends RecyclerView.Adapter<FramesItemAdapter.HomeMenuHolder> {

    Context context;
    /**
     * Held by reference, not copied; the click handler writes a new sticker URL back onto these
     * same item objects.
     */
    List<OnlineStickerItem> stickerItems;
    FramesItemListener listener;
    private Activity activity;

    public FramesItemAdapter(Context context, Activity activity, List<OnlineStickerItem> stickerItems, FramesItemListener listener) {
        this.context = context;
        this.stickerItems = stickerItems;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return stickerItems.size();
    }

    public class HomeMenuHolder extends RecyclerView.ViewHolder {
        ImageView menuImage;
        /**
         * Crown badge, shown only for premium items.
         */
        ImageView proLabel;

        public HomeMenuHolder(View itemView) {
            super(itemView);
            this.menuImage = itemView.findViewById(R.id.menu_image);
            this.proLabel = itemView.findViewById(R.id.proLabel);
        }
    }

    @Override
    public void onBindViewHolder(final HomeMenuHolder holder, int position) {
        final OnlineStickerItem onlineStickerItem = stickerItems.get(position);

        // Images and badge are bound only when the layout has menu_image; the click listener is
        // attached either way.
        if (holder.menuImage != null) {
            holder.proLabel.setVisibility(View.GONE);
            String url;
            // The preview is loaded when it is not empty; otherwise the full sticker URL is loaded
            // instead.
            if (StringUtils.isNotEmpty(onlineStickerItem.getPreview())) {
                url = onlineStickerItem.getPreview();
            } else {
                url = onlineStickerItem.getStickerUrl();
            }

            // URLs in asset form are rewritten through AppUtil.getAssetUrl before Glide loads
            // them.
            if (AppUtil.isAssetUrl(url)) {
                url = AppUtil.getAssetUrl(url);
            }
            // Memory caching follows AppConstants.SKIP_MEMORY_CACHE, and the placeholder drawable
            // shows while the load runs.
            Glide.with(context).load(url).apply(RequestOptions.skipMemoryCacheOf(AppConstants.SKIP_MEMORY_CACHE).placeholder(R.drawable.placeholder)).into(holder.menuImage);
            Glide.with(context).load("file:///android_asset/app_images/crown.png").into(holder.proLabel);
            // The comparison is exact and case-sensitive, so "y" or a null premium value leaves
            // the badge hidden.
            holder.proLabel.setVisibility(StringUtils.equals(onlineStickerItem.getPremium(), "Y") ? View.VISIBLE : View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes every "<asset path>/" occurrence, so if getAssetPath returns P,
                // "P/frames/a.png" becomes "frames/a.png"; since the result is saved on the item,
                // a second tap finds no prefix and leaves it unchanged.
                String stickerUrl = onlineStickerItem.getStickerUrl().replace(AppUtil.getAssetPath(context) + "/", "");
                onlineStickerItem.setStickerUrl(stickerUrl);
                // getAdapterPosition gives the holder's current index, which is -1 (NO_POSITION)
                // if the item has left the adapter.
                listener.onFrameSelected(holder.getAdapterPosition(), onlineStickerItem);
            }
        });
    }

    @Override
    public HomeMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bg_item, parent, false);
        return new HomeMenuHolder(view);
    }

    public interface FramesItemListener {
        void onFrameSelected(int position, OnlineStickerItem item);
    }
}

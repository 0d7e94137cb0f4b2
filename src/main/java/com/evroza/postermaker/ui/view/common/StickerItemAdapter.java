/*
 * Shows each sticker of a list as a grid cell with its image and a crown for premium items, and
 * passes taps to a StickerItemListener. The generic onBindViewHolder casts the holder to the
 * HomeMenuHolder built by onCreateViewHolder and delegates to the typed overload. That overload
 * picks the preview or sticker URL, loads SVG files through GlideToVectorYou with the activity and
 * other images through Glide with the context, then sets the crown from the premium flag.
 */
package com.evroza.postermaker.ui.view.common;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.stickers.OnlineStickerItem;
import com.evroza.postermaker.util.AppConstants;
import com.evroza.postermaker.util.AppUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;

public class StickerItemAdapter extends RecyclerView.Adapter {
    Context context;
    List<OnlineStickerItem> stickerItems;
    StickerItemListener listener;
    /**
     * Needed only by the SVG loader, which takes an activity rather than a context.
     */
    private Activity activity;

    public StickerItemAdapter(Context context, Activity activity, List<OnlineStickerItem> stickerItems, StickerItemListener listener) {

        this.context = context;
        this.stickerItems = stickerItems;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return stickerItems.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only HomeMenuHolder instances.
        onBindViewHolder((StickerItemAdapter.HomeMenuHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull StickerItemAdapter.HomeMenuHolder holder,
                                 final int position) {
        final OnlineStickerItem onlineStickerItem = stickerItems.get(position);
        if (holder.menuImage != null) {

            String imgUrl = "";
            // The preview URL is used when it is not empty. Otherwise the sticker URL itself is
            // shown.
            if (StringUtils.isNotEmpty(onlineStickerItem.getPreview())) {
                imgUrl = onlineStickerItem.getPreview();
            } else {
                imgUrl = onlineStickerItem.getStickerUrl();
            }
            // The check is case-sensitive, so a name ending in ".SVG" is loaded through Glide
            // instead.
            if (imgUrl.endsWith(".svg")) {
                GlideToVectorYou.init().with(activity).load(Uri.parse(imgUrl), holder.menuImage);
            } else {
                holder.proLabel.setVisibility(View.GONE);

                // AppConstants.SKIP_MEMORY_CACHE decides whether Glide bypasses its memory cache
                // for these thumbnails.
                Glide.with(context).load(imgUrl).apply(RequestOptions.skipMemoryCacheOf(AppConstants.SKIP_MEMORY_CACHE)).into(holder.menuImage);
            }
            // The crown image is loaded from bundled assets on every bind; only its visibility
            // depends on the item.
            Glide.with(context).load("file:///android_asset/app_images/crown.png").into(holder.proLabel);

            // This sets the final crown visibility on both paths: visible only when premium
            // equals "Y".
            holder.proLabel.setVisibility(StringUtils.equals(onlineStickerItem.getPremium(), "Y") ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's URL is rewritten in place: for example "<asset path>/stars/a.png"
                // becomes "stars/a.png". Because the list item itself changes, a later tap finds
                // no prefix left to remove.
                onlineStickerItem.setStickerUrl(onlineStickerItem.getStickerUrl().replace(AppUtil.getAssetPath(context) + "/", ""));
                // getAdapterPosition gives the position at tap time rather than at bind time, and
                // is -1 (NO_POSITION) if the item has been removed.
                listener.onStickerSelected(holder.getAdapterPosition(), onlineStickerItem);
            }
        });
    }

    @Override
    public StickerItemAdapter.HomeMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_item, parent, false);

        return new StickerItemAdapter.HomeMenuHolder(mView);
    }


    /**
     * Holds the sticker image and crown views, looked up once per inflated cell.
     */
    public class HomeMenuHolder extends RecyclerView.ViewHolder {
        ImageView menuImage;
        ImageView proLabel;

        public HomeMenuHolder(View view) {
            super(view);
            menuImage = view.findViewById(R.id.menu_image);
            proLabel = view.findViewById(R.id.proLabel);
        }
    }

    public interface StickerItemListener {
        public void onStickerSelected(int position, OnlineStickerItem item);
    }
}

/*
 * Shows one background package's items as a grid of image tiles and passes a tapped item to a
 * listener. Each bind loads the item's preview, or its sticker URL when there is no preview,
 * through Glide, turning asset-style paths into loadable asset URLs first. It also shows a premium
 * badge when the item's premium flag is "Y". On tap it strips the asset-path prefix from the
 * item's sticker URL before handing the item to the listener.
 */
package com.evroza.postermaker.ui.view.common.background;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.stickers.OnlineStickerItem;
import com.evroza.postermaker.util.AppUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BgItemAdapter extends RecyclerView.Adapter<BgItemAdapter.HomeMenuHolder> {
    private Activity activity;
    Context context;
    List<OnlineStickerItem> stickerItems;
    BgItemListener listener;

    /**
     * The list is held by reference, not copied, so changes the caller makes to it show up on the
     * next bind.
     */
    public BgItemAdapter(Context ctx, Activity activity, List<OnlineStickerItem> stickerItems, BgItemListener listener) {
        this.context = ctx;
        this.stickerItems = stickerItems;
        this.listener = listener;
        this.activity = activity;
    }

    public interface BgItemListener {
        void onBgSelected(int position, OnlineStickerItem backStickerItem);
    }

    @Override
    public int getItemCount() {
        return stickerItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMenuHolder homeMenuHolder, int position) {


        // The item is read by the position passed to this bind call. The click handler below
        // captures this same item.
        final OnlineStickerItem onlineStickerItem = stickerItems.get(position);
        // findViewById returns null when the inflated layout has no such view, so the image and
        // badge work only runs when the image view exists.
        if (homeMenuHolder.menuImage != null) {
            homeMenuHolder.proLabel.setVisibility(View.GONE);
            // An empty or null preview falls back to the full sticker URL for the thumbnail.
            String stickerToLoad = StringUtils.isNotEmpty(onlineStickerItem.getPreview()) ? onlineStickerItem.getPreview() : onlineStickerItem.getStickerUrl();
            if (AppUtil.isAssetUrl(stickerToLoad)) {
                stickerToLoad = AppUtil.getAssetUrl(stickerToLoad);
            }
            Glide.with(context).load(stickerToLoad).into(homeMenuHolder.menuImage);

            // Only an exact, case-sensitive "Y" shows the badge; "y", null and any other value
            // hide it.
            homeMenuHolder.proLabel.setVisibility(StringUtils.equals(onlineStickerItem.getPremium(), "Y") ? View.VISIBLE : View.GONE);
        }

        homeMenuHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This mutates the shared item in the list. For example "<assetPath>/bg/a.png"
                // becomes "bg/a.png". Later clicks find no prefix, so replace leaves the URL as it
                // is.
                onlineStickerItem.setStickerUrl(onlineStickerItem.getStickerUrl().replace(AppUtil.getAssetPath(context) + "/", ""));
                // The position is read when the click happens, not when the row was bound. It can
                // be NO_POSITION if the row was removed.
                listener.onBgSelected(homeMenuHolder.getAdapterPosition(), onlineStickerItem);
            }
        });
    }

    @NonNull
    @Override
    public HomeMenuHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HomeMenuHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.bg_item, viewGroup, false));
    }

    public class HomeMenuHolder extends RecyclerView.ViewHolder {
        ImageView menuImage;
        ImageView proLabel;

        public HomeMenuHolder(View view) {
            super(view);
            menuImage = view.findViewById(R.id.menu_image);
            proLabel = view.findViewById(R.id.proLabel);
        }
    }

}

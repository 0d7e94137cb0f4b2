/*
 * Shows sticker packages as cells with a name, thumbnail and premium crown, and reports the tapped
 * package to a StickerPackageListener. The generic onBindViewHolder casts the holder to the
 * HomeMenuHolder built by onCreateViewHolder and delegates to the typed overload. The label comes
 * from a string resource when one matches, asset thumbnails are converted through AppUtil before
 * Glide loads them, and the crown follows the premium flag.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.stickers.OnlineStickers;
import com.evroza.postermaker.util.AppUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import com.bumptech.glide.Glide;

public class StickerPackageAdapter extends RecyclerView.Adapter {
    Context context;
    List<OnlineStickers> stickerPackageItems;
    StickerPackageListener listener;
    String theme;

    public StickerPackageAdapter(Context context, List<OnlineStickers> stickerPackageItems, StickerPackageListener listener) {

        this.context = context;
        this.stickerPackageItems = stickerPackageItems;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stickerPackageItems.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only HomeMenuHolder instances.
        onBindViewHolder((HomeMenuHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull HomeMenuHolder holder,
                                 final int position) {
        final OnlineStickers stickerPackage = stickerPackageItems.get(position);

        if (holder.menuName != null) {
            // The display reference is used if non-empty, else the package name, as the name of a
            // string resource.
            String displayRef = StringUtils.isNotEmpty(stickerPackage.getDisplayReference())
                    ? stickerPackage.getDisplayReference() : stickerPackage.getPackageName();
            // getIdentifier returns 0 when no string resource has that name. For example, a
            // package "shapes" with a resource named "shapes" shows the localized text; without
            // one, getDisplayName is shown.
            int key = context.getResources().getIdentifier(displayRef,
                    "string", context.getPackageName());
            if (key != 0) {
                holder.menuName.setText(context.getText(key));
            } else {
                holder.menuName.setText(stickerPackage.getDisplayName());
            }
        }

        if (holder.menuImage != null) {

            String imageUrl = stickerPackage.getThumbnail();

            // Thumbnails that AppUtil recognises as asset URLs are converted by getAssetUrl; any
            // other URL is loaded as given.
            if (AppUtil.isAssetUrl(stickerPackage.getThumbnail())) {
                imageUrl = AppUtil.getAssetUrl(stickerPackage.getThumbnail());
            }

            Glide.with(context).load(imageUrl).into(holder.menuImage);
        }


        if (holder.proLabel != null) {
            // The crown image is always loaded; the line below decides whether it is visible.
            Glide.with(context).load("file:///android_asset/app_images/crown.png").into(holder.proLabel);

            // The crown is visible only when premium equals "Y".
            holder.proLabel.setVisibility(StringUtils.equals(stickerPackage.getPremium(), "Y") ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time and looks the package up in the list
                // when the tap happens.
                listener.onPackageSelected(stickerPackageItems.get(position));
            }
        });
    }

    @Override
    public HomeMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_package_item, parent, false);

        return new HomeMenuHolder(mView);
    }


    /**
     * Holds the views of one package cell, looked up once when the cell is inflated.
     */
    public class HomeMenuHolder extends RecyclerView.ViewHolder {
        ImageView menuImage;
        TextView menuName;
        TextView menuIconText;
        ImageView proLabel;

        public HomeMenuHolder(View view) {
            super(view);
            menuImage = view.findViewById(R.id.menu_image);
            menuName = view.findViewById(R.id.menu_name);
            menuIconText = view.findViewById(R.id.imageText);
            proLabel = view.findViewById(R.id.proLabel);
        }
    }

    /**
     * Receives the whole package object of the tapped cell.
     */
    public interface StickerPackageListener {
        public void onPackageSelected(OnlineStickers stickerPackage);
    }
}

/*
 * Lists frame or crop packages using two kinds of tile and reports taps to FramesPackageListener.
 * getItemViewType marks a package as "direct" when it is flagged showDirectly or named "remove".
 * Direct packages get the bg_item layout and the rest get sticker_package_item. onBindViewHolder
 * fills only the name, image and badge views found in the inflated layout, and a click passes the
 * position and the package to the listener.
 */
package com.evroza.postermaker.ui.view.common.frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.stickers.OnlineStickers;
import com.evroza.postermaker.util.AppConstants;
import com.evroza.postermaker.util.AppUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class FramesPackageAdapter extends RecyclerView.Adapter<FramesPackageAdapter.HomeMenuHolder> {

    Context context;
    List<OnlineStickers> stickerPackageItems;
    FramesPackageListener listener;
    String theme;
    /**
     * View type for a package that opens its own item list.
     */
    private final int VIEW_TYPE_PACKAGE = 1;
    /**
     * View type for a package acted on directly, such as a single frame or the remove entry.
     */
    private final int VIEW_TYPE_DIRECT = 2;

    public FramesPackageAdapter(Context context, List<OnlineStickers> stickerPackageItems, FramesPackageListener listener) {
        this.context = context;
        this.stickerPackageItems = stickerPackageItems;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stickerPackageItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The name test ignores case, so a package named "Remove" with showDirectly false still
        // gets the direct tile.
        if (stickerPackageItems.get(position).isShowDirectly() || "remove".equalsIgnoreCase(stickerPackageItems.get(position).getPackageName())) {
            return VIEW_TYPE_DIRECT;
        } else {
            return VIEW_TYPE_PACKAGE;
        }
    }

    public class HomeMenuHolder extends RecyclerView.ViewHolder {
        ImageView menuImage;
        TextView menuName;
        ImageView proLabel;
        TextView menuIconText;

        public HomeMenuHolder(View itemView) {
            super(itemView);
            this.menuImage = itemView.findViewById(R.id.menu_image);
            this.menuName = itemView.findViewById(R.id.menu_name);
            this.menuIconText = itemView.findViewById(R.id.imageText);
            this.proLabel = itemView.findViewById(R.id.proLabel);
        }
    }

    @Override
    public void onBindViewHolder(final HomeMenuHolder holder, final int position) {
        final OnlineStickers stickerPackage = stickerPackageItems.get(position);


        // Each view is touched only if the inflated layout has it, because the two view types use
        // different layouts.
        if (holder.menuName != null) {
            String packageResourceName;
            // The label comes from a string resource named by the display reference (when it
            // is not empty) or else by the package name. For example, a package named
            // "floral" shows R.string.floral if that resource exists.
            if (StringUtils.isNotEmpty(stickerPackage.getDisplayReference())) {
                packageResourceName = stickerPackage.getDisplayReference();
            } else {
                packageResourceName = stickerPackage.getPackageName();
            }

            // getIdentifier returns 0 when no such string resource exists; 0 is also kept when the
            // name is null, and both cases fall through to the display name.
            int resId = 0;
            if (packageResourceName != null) {
                resId = context.getResources().getIdentifier(packageResourceName, "string", context.getPackageName());
            }

            if (resId != 0) {
                holder.menuName.setText(context.getText(resId));
            } else {
                // An empty string is set instead of skipping, so a recycled holder never keeps an
                // earlier package's label.
                holder.menuName.setText(stickerPackage.getDisplayName() != null ? stickerPackage.getDisplayName() : "");
            }
        }

        if (holder.menuImage != null) {
            String url;
            // Uses the preview when it is not empty, else the thumbnail; asset URLs are then
            // converted as in the item adapter.
            if (StringUtils.isNotEmpty(stickerPackage.getPreview())) {
                url = stickerPackage.getPreview();
            } else {
                url = stickerPackage.getThumbnail();
            }

            if (AppUtil.isAssetUrl(url)) {
                url = AppUtil.getAssetUrl(url);
            }
            Glide.with(context).load(url).apply(RequestOptions.skipMemoryCacheOf(AppConstants.SKIP_MEMORY_CACHE).placeholder(R.drawable.placeholder)).into(holder.menuImage);
        }
        if (holder.proLabel != null) {
            Glide.with(context).load("file:///android_asset/app_images/crown.png").into(holder.proLabel);
            // The badge shows only when premium is exactly "Y".
            holder.proLabel.setVisibility(StringUtils.equals(stickerPackage.getPremium(), "Y") ? View.VISIBLE : View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the holder's current adapter position, while the package is looked up
                // with the position captured at bind time.
                listener.onPackageSelected(holder.getAdapterPosition(), stickerPackageItems.get(position));
            }
        });
    }

    @Override
    public HomeMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int viewId;
        // Any view type other than the package type, including unknown ones, inflates bg_item.
        switch (viewType) {
            case VIEW_TYPE_PACKAGE:
                viewId = R.layout.sticker_package_item;
                break;
            case VIEW_TYPE_DIRECT:
            default:
                viewId = R.layout.bg_item;
                break;
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(viewId, parent, false);
        return new HomeMenuHolder(itemView);
    }

    public interface FramesPackageListener {
        void onPackageSelected(int position, OnlineStickers items);
    }
}

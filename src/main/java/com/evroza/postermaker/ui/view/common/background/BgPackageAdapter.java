/*
 * Lists background packages in a grid and tells a listener which package was tapped. Each entry
 * uses one of two view types. Packages flagged to show directly use the single-image item layout,
 * and the rest use the package layout with a title. A bind resolves the title from a string
 * resource when one matches the package's reference name, loads a preview image through Glide, and
 * toggles a premium badge. Views missing from the inflated layout are skipped, so one holder class
 * serves both layouts.
 */
package com.evroza.postermaker.ui.view.common.background;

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
import com.evroza.postermaker.data.model.stickers.OnlineStickers;
import com.evroza.postermaker.util.AppUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BgPackageAdapter extends RecyclerView.Adapter<BgPackageAdapter.HomeMenuHolder> {

    /**
     * The view types map to layouts in onCreateViewHolder: 1 is the package layout and 2 is the
     * single-image item layout.
     */
    private final int VIEW_TYPE_PACKAGE = 1;
    private final int VIEW_TYPE_DIRECT = 2;
    Context context;
    List<OnlineStickers> stickerPackageItems;
    StickerPackageListener listener;
    String theme;

    public BgPackageAdapter(Context ctx, List<OnlineStickers> stickerItems, StickerPackageListener listener) {
        this.context = ctx;
        this.stickerPackageItems = stickerItems;
        this.listener = listener;
    }

    public interface StickerPackageListener {
        void onPackageSelected(OnlineStickers onlineStickers);
    }

    @Override
    public int getItemCount() {
        return stickerPackageItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The flag decides the layout. For example, an entry with isShowDirectly() true gets
        // VIEW_TYPE_DIRECT and therefore bg_item.
        return stickerPackageItems.get(position).isShowDirectly() ? VIEW_TYPE_DIRECT : VIEW_TYPE_PACKAGE;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMenuHolder homeMenuHolder, int position) {


        final OnlineStickers sticker = stickerPackageItems.get(position);

        if (homeMenuHolder.menuName != null) {
            // The display reference wins when non-empty; otherwise the package name is used as the
            // resource name.
            final String referenceName = StringUtils.isNotEmpty(sticker.getDisplayReference()) ? sticker.getDisplayReference() : sticker.getPackageName();
            // getIdentifier returns 0 when no string resource has that name. For example, a
            // reference "nature" uses R.string.nature if it exists, and otherwise the package's
            // display name is shown.
            final int id = context.getResources().getIdentifier(referenceName, "string", context.getPackageName());
            if (id != 0x00)
                homeMenuHolder.menuName.setText(context.getText(id));
            else
                homeMenuHolder.menuName.setText(sticker.getDisplayName());

        }
        if (homeMenuHolder.menuImage != null) {
            // An empty or null preview falls back to the package thumbnail.
            String stickerToLoad = StringUtils.isNotEmpty(sticker.getPreview()) ? sticker.getPreview() : sticker.getThumbnail();
            if (AppUtil.isAssetUrl(stickerToLoad)) {
                stickerToLoad = AppUtil.getAssetUrl(stickerToLoad);
            }

            Glide.with(context).load(stickerToLoad).into(homeMenuHolder.menuImage);
        }
        if (homeMenuHolder.proLabel != null) {
            homeMenuHolder.proLabel.setVisibility(StringUtils.equals(sticker.getPremium(), "Y") ? View.VISIBLE : View.GONE);
        }
        // The click re-reads the list at the bind-time position captured here, not at the holder's
        // current adapter position.
        homeMenuHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPackageSelected(stickerPackageItems.get(position));
            }
        });
    }

    @NonNull
    @Override
    public HomeMenuHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any view type other than VIEW_TYPE_PACKAGE uses bg_item, which matches the layout
        // BgItemAdapter uses for single items.
        int layout = (viewType == VIEW_TYPE_PACKAGE ? R.layout.sticker_package_item : R.layout.bg_item);
        return new HomeMenuHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(layout, viewGroup, false));
    }

    /**
     * The fields stay null when the inflated layout lacks the matching id, and onBindViewHolder
     * checks for that.
     */
    public class HomeMenuHolder extends RecyclerView.ViewHolder {
        // load icon
        ImageView menuImage;
        // load title
        TextView menuName;
        ImageView proLabel;
        TextView menuIconText;




        public HomeMenuHolder(View view) {
            super(view);
            menuImage = view.findViewById(R.id.menu_image);
            menuName = view.findViewById(R.id.menu_name);
            menuIconText = view.findViewById(R.id.imageText);
            proLabel = view.findViewById(R.id.proLabel);


        }
    }



}

/*
 * RecyclerView adapter that shows HomeMenuItem entries as icon-and-label tiles and reports taps to
 * a HomeMenuListener. The theme string picks the row layout in onCreateViewHolder and also changes
 * binding: "premiumfeature" alters image caching, and "aspect" highlights the item whose value
 * matches defaultValue. Holder views are looked up by id and may be null when a layout lacks them,
 * so binding checks each one before use.
 */
package com.evroza.postermaker.ui.view.Home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.HomeMenuItem;
import com.evroza.postermaker.util.AppConstants;
import com.evroza.postermaker.util.AppUtil;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.HomeMenuHolder> {

    Context context;
    /**
     * The caller's list is stored by reference and read on every bind and click, so edits the
     * caller makes change what later binds and taps see.
     */
    public List<HomeMenuItem> menuList;
    String theme;
    HomeMenuListener listener;
    /**
     * Value of the item to highlight under the "aspect" theme. The four-argument constructor
     * leaves it null, so nothing is highlighted.
     */
    private String defaultValue;

    public HomeMenuAdapter(Context context, List<HomeMenuItem> menuList, String theme, HomeMenuListener listener) {
        this.context = context;
        this.menuList = menuList;
        this.listener = listener;
        this.theme = theme;
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Same as the four-argument constructor but also sets the value highlighted under the "aspect"
     * theme.
     */
    public HomeMenuAdapter(Context context, List<HomeMenuItem> menuList, String theme, String defaultValue, HomeMenuListener listener) {
        this.context = context;
        this.menuList = menuList;
        this.listener = listener;
        this.theme = theme;
        this.defaultValue = defaultValue;
    }

    @Override
    public void onBindViewHolder(HomeMenuHolder holder, final int position) {

        HomeMenuItem menu = this.menuList.get(position);
        if (holder.menuName != null)
            holder.menuName.setText(menu.getDisplayName());

        if (holder.offerValue != null)
            holder.offerValue.setVisibility(View.GONE);

        if (holder.menuImage != null) {
            if (holder.menuIconText != null)
                holder.menuIconText.setVisibility(View.GONE);

            // Image source order: a non-blank image URL wins, then the item's drawable, then the
            // first character of the display name if the layout has an icon-text view. For
            // example, "Saved" shows "S".
            if (StringUtils.isBlank(menu.getMenuImageUrl())) {
                if (menu.getMenuImage() != null) {
                    try {
                        Glide.with(context).load(menu.getMenuImage())
                                .into(holder.menuImage);
                    } catch (Exception ignore) {
                    }
                } else if (holder.menuIconText != null) {
                    // Clearing Glide's pending request and the drawable stops a recycled holder
                    // from showing an earlier item's image behind the letter.
                    Glide.with(context).clear(holder.menuImage);
                    holder.menuImage.setImageDrawable(null);
                    holder.menuIconText.setVisibility(View.VISIBLE);
                    holder.menuIconText.setText(StringUtils.substring(menu.getDisplayName(), 0, 1));
                }
            } else {
                String imgUrl = menu.getMenuImageUrl();
                // Asset-style URLs are rewritten by AppUtil.getAssetUrl before loading; other URLs
                // go to Glide unchanged.
                if (AppUtil.isAssetUrl(menu.getMenuImageUrl())) {
                    imgUrl = AppUtil.getAssetUrl(menu.getMenuImageUrl());
                }
                try {
                    // For the premium-feature theme, whether the memory cache is skipped follows
                    // AppConstants.SKIP_MEMORY_CACHE.
                    if (theme.equalsIgnoreCase("premiumfeature")) {
                        Glide.with(context).load(imgUrl)
                                .apply(RequestOptions.skipMemoryCacheOf(AppConstants.SKIP_MEMORY_CACHE))
                                .into(holder.menuImage);
                    } else {
                        Glide.with(context).load(imgUrl)
                                .into(holder.menuImage);
                    }

                    if (theme.equalsIgnoreCase("aspect")) {
                        // A white background marks the selected item. Every other item is reset to
                        // transparent, so recycled rows lose an earlier highlight.
                        if (defaultValue != null && defaultValue.equalsIgnoreCase(menu.getValue())) {
                            holder.menuImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                        } else {
                            holder.menuImage.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                        }
                    }
                } catch (Exception ignore) {

                }
            }

            if (holder.offerValue != null) {

                // The badge shows only for value "sale" with a positive discount; for example, 30
                // shows "30%". It was hidden earlier in this bind, so every other item keeps it
                // hidden.
                if ("sale".equalsIgnoreCase(menu.getValue()) && menu.getDiscount() > 0) {

                    holder.offerValue.setVisibility(View.VISIBLE);
                    holder.offerValue.setText(menu.getDiscount() + "%");
                }
            }

        }

        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMenuSelected(menuList.get(position));
                    }
                }
        );
    }

    @Override
    public HomeMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts are chosen by theme, ignoring case. "share", "theme2", "theme4", "aspect" and
        // "premiumfeature" each have their own layout; any other value, including the empty
        // string, uses home_menu_item.
        int layout = R.layout.home_menu_item;
        if (theme.equalsIgnoreCase("share")) {
            layout = R.layout.social_share_item;
        } else if (theme.equalsIgnoreCase("theme2")) {
            layout = R.layout.home_menu_item_theme3;
        } else if (theme.equalsIgnoreCase("theme4")) {
            layout = R.layout.home_menu_item_list;
        } else if (theme.equalsIgnoreCase("aspect")) {
            layout = R.layout.template_preview_aspect;
        } else if (theme.equalsIgnoreCase("premiumfeature")) {
            layout = R.layout.home_menu_item_premium_feature;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new HomeMenuHolder(view);
    }

    /**
     * Changes the highlighted value. Rows already bound keep their background until they are bound
     * again.
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public class HomeMenuHolder extends RecyclerView.ViewHolder {
        ImageView menuImage;
        TextView menuName;
        TextView menuIconText;
        TextView offerValue;

        /**
         * findViewById returns null for ids the inflated layout lacks, which is why binding checks
         * these fields for null.
         */
        public HomeMenuHolder(View itemView) {
            super(itemView);
            menuImage = itemView.findViewById(R.id.menu_image);
            menuName = itemView.findViewById(R.id.menu_name);
            menuIconText = itemView.findViewById(R.id.imageText);
            offerValue = itemView.findViewById(R.id.offerValue);
        }
    }

    public interface HomeMenuListener {
        public void onMenuSelected(HomeMenuItem item);
    }

}

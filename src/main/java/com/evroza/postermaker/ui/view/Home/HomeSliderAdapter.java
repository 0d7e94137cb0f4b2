/*
 * Supplies a banner slider with one image slide per HomeMenuItem in the list. The slide count
 * comes from the list size, and each slide's image URL is resolved through AppUtil before it is
 * bound.
 */
package com.evroza.postermaker.ui.view.Home;

import com.evroza.postermaker.data.model.HomeMenuItem;
import com.evroza.postermaker.util.AppUtil;

import java.util.List;

public class HomeSliderAdapter extends ss.com.bannerslider.adapters.SliderAdapter {

    List<HomeMenuItem> slides;

    public HomeSliderAdapter(List<HomeMenuItem> slides) {
        this.slides = slides;
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    @Override
    public void onBindImageSlide(int position, ss.com.bannerslider.viewholder.ImageSlideViewHolder slideViewHolder) {
        // The list is read at bind time, so position must be below getItemCount; a list changed
        // after construction changes what is shown.
        String imageUrl = slides.get(position).getMenuImageUrl();
        // Asset-style URLs are rewritten by AppUtil.getAssetUrl; any other URL goes to the view
        // holder unchanged.
        slideViewHolder.bindImageSlide(AppUtil.isAssetUrl(imageUrl) ? AppUtil.getAssetUrl(imageUrl) : imageUrl);
    }
}

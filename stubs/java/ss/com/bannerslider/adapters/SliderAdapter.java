package ss.com.bannerslider.adapters;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Stand-in for BannerSlider's SliderAdapter (com.ss.bannerslider:bannerslider, not served here):
 * the slide count and the binding of one image slide.
 */
public abstract class SliderAdapter {

    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder);
}

package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for BannerSlider's ImageSlideViewHolder (com.ss.bannerslider:bannerslider, not served
 * here): one slide's image view, which bindImageSlide loads from a URL.
 */
public class ImageSlideViewHolder {
    public final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }

    public void bindImageSlide(String imageUrl) {
        Glide.with(imageView.getContext()).load(imageUrl).into(imageView);
    }
}

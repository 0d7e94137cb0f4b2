package com.evroza.postermaker.util;

import android.content.Context;
import android.widget.ImageView;

public class GlideImageLoadingService {
    Context context;

    public GlideImageLoadingService(Context context) {
        this.context = context;
    }

    /**
     * This overload takes an int, not a String, despite the parameter name.
     */
    public void loadImage(int url, ImageView imageView) {
        com.bumptech.glide.e_2.u(context).r(url).o(imageView);
    }

    public void loadImage(String url, int placeHolder, int error, ImageView imageView) {
        // Only this overload passes placeHolder and error on; the other two load with no extra
        // options.
        com.bumptech.glide.r.e_2 requestOptions = new com.bumptech.glide.r.e_2().f0(placeHolder).m(error);
        com.bumptech.glide.e_2.u(context).s(url).b(requestOptions).o(imageView);
    }

    public void loadImage(String url, ImageView imageView) {
        com.bumptech.glide.e_2.u(context).s(url).o(imageView);
    }


}

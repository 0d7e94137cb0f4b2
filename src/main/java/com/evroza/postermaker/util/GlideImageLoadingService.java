/*
 * Wraps Glide image loading into an ImageView with a single Context held from construction. Each
 * overload starts a new Glide request on that context: one takes an int, one a plain URL, and one
 * a URL with placeholder and error drawables.
 */
package com.evroza.postermaker.util;

import android.content.Context;
import android.widget.ImageView;

public class GlideImageLoadingService {
    Context context;

    public GlideImageLoadingService(Context context) {
        this.context = context;
    }

    /**
     * Glide treats an int passed to load as a drawable resource id, so despite its name this
     * argument is not a URL.
     */
    public void loadImage(int url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }

    public void loadImage(String url, int placeHolder, int error, ImageView imageView) {
        // The placeholder shows while the request runs, and the error drawable replaces it if
        // loading fails.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().placeholder(placeHolder).error(error);
        com.bumptech.glide.Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public void loadImage(String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }


}

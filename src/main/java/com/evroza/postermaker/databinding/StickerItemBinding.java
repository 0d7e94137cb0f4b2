/*
 * Binds the sticker_item layout, a ConstraintLayout root with two required image views, the menu
 * image and proLabel, so callers can set them through fields. A binding is created by going
 * through inflate into bind, or directly through bind on an existing view.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class StickerItemBinding implements ViewBinding {
    public final ImageView menuImage;
    public final ImageView proLabel;
    private final ConstraintLayout rootView;

    private StickerItemBinding(ConstraintLayout rootView, ImageView menuImage, ImageView proLabel) {
        this.rootView = rootView;
        this.menuImage = menuImage;
        this.proLabel = proLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static StickerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches directly, so the returned view is the root. When attachToParent
     * is true the root is added afterwards, which requires a non-null parent.
     */
    public static StickerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sticker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first missing view. If menu_image is absent, proLabel is not looked up and the
     * message names menu_image. Otherwise the message names proLabel when that is the view that is
     * missing.
     */
    public static StickerItemBinding bind(View rootView) {
        int id = R.id.menu_image;
        ImageView menuImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (menuImage != null) {
            id = R.id.proLabel;
            ImageView proLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (proLabel != null) {
                return new StickerItemBinding((ConstraintLayout) rootView, menuImage, proLabel);
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}

/*
 * Binds the social_share_item layout, a ConstraintLayout root holding an image view and a text
 * view whose XML ids are menu_image and menu_name, exposed as menuImage and menuName. inflate
 * produces the root and routes it through bind, which verifies that both children exist before
 * constructing the binding.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class SocialShareItemBinding implements ViewBinding {
    public final ImageView menuImage;
    public final TextView menuName;
    private final ConstraintLayout rootView;

    private SocialShareItemBinding(ConstraintLayout rootView, ImageView menuImage, TextView menuName) {
        this.rootView = rootView;
        this.menuImage = menuImage;
        this.menuName = menuName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SocialShareItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached so that bind receives it rather than the parent. It is added
     * with addView only when attachToParent is true.
     */
    public static SocialShareItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.social_share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches for the image first and the label second, reassigning id before each search. When
     * only menu_name is absent the message names menu_name. When menu_image is absent the label is
     * never searched and menu_image is reported.
     */
    public static SocialShareItemBinding bind(View rootView) {
        int id = R.id.menu_image;
        ImageView menuImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (menuImage != null) {
            id = R.id.menu_name;
            TextView menuName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (menuName != null) {
                return new SocialShareItemBinding((ConstraintLayout) rootView, menuImage, menuName);
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}

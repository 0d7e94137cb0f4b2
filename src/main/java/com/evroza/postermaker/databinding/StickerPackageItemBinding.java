/*
 * Binds the sticker_package_item layout, whose root is a CardView rather than a ConstraintLayout,
 * to typed fields for its image, its name text and its proLabel image. inflate builds the tree and
 * passes the root to bind, which confirms all three children and casts the root to CardView.
 * getRoot returns that card.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class StickerPackageItemBinding implements ViewBinding {
    public final ImageView menuImage;
    public final TextView menuName;
    public final ImageView proLabel;
    private final CardView rootView;

    private StickerPackageItemBinding(CardView rootView, ImageView menuImage, TextView menuName, ImageView proLabel) {
        this.rootView = rootView;
        this.menuImage = menuImage;
        this.menuName = menuName;
        this.proLabel = proLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static StickerPackageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater call never attaches, so bind receives the CardView root instead of the parent.
     * When attachToParent is true the root is added with addView, which requires a non-null
     * parent.
     */
    public static StickerPackageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sticker_package_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order image, name, label. The first null stops the chain with id still
     * set to that view's id, which becomes the resource name in the exception.
     */
    public static StickerPackageItemBinding bind(View rootView) {
        int id = R.id.menu_image;
        ImageView menuImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (menuImage != null) {
            id = R.id.menu_name;
            TextView menuName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (menuName != null) {
                id = R.id.proLabel;
                ImageView proLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (proLabel != null) {
                    return new StickerPackageItemBinding((CardView) rootView, menuImage, menuName, proLabel);
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}

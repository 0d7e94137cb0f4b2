/*
 * Binds the font_item layout, a CardView root with a menu_image image view and a templateName text
 * view. bind resolves menu_image and then templateName, throwing a NullPointerException that names
 * the first absent ID. The inflate overloads feed a freshly built tree into the same check.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evroza.postermaker.R;

public final class FontItemBinding {
    private final CardView rootView;
    public final ImageView menuImage;
    public final TextView templateName;

    private FontItemBinding(CardView rootView, ImageView menuImage, TextView templateName) {
        this.rootView = rootView;
        this.menuImage = menuImage;
        this.templateName = templateName;
    }

    public static FontItemBinding bind(View rootView) {
        // The resource name menu_image maps to the menuImage field; the lookup uses the fully
        // qualified R class, which is the same class as the imported R.
        ImageView menuImage = (ImageView) ViewBindings.findChildViewById(rootView,
                com.evroza.postermaker.R.id.menu_image);
        if (menuImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources()
                            .getResourceName(com.evroza.postermaker.R.id.menu_image)));
        }
        TextView templateName = (TextView) ViewBindings.findChildViewById(rootView, R.id.templateName);
        if (templateName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.templateName)));
        }
        // The root is cast to CardView, so a root of another view group type throws
        // ClassCastException even when both children are present.
        return new FontItemBinding((CardView) rootView, menuImage, templateName);
    }

    public static FontItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FontItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.font_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CardView getRoot() {
        return rootView;
    }
}

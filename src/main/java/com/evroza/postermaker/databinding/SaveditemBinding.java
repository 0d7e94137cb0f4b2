/*
 * Binds the saveditem layout, a LinearLayout root with one required image view, so callers reach
 * the image through a field instead of a lookup. inflate builds the view tree and hands its root
 * to bind.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class SaveditemBinding implements ViewBinding {
    public final ImageView image;
    private final LinearLayout rootView;

    private SaveditemBinding(LinearLayout rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SaveditemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating unattached keeps the returned view as the layout root that bind needs. The parent,
     * when given, still sets the root's layout params, and addView runs only on request.
     */
    public static SaveditemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.saveditem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SaveditemBinding bind(View rootView) {
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            return new SaveditemBinding((LinearLayout) rootView, image);
        }
        // Reached only when the image lookup returns null, so the message always names the image
        // id.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}

/*
 * Binds the redesign_template_item layout's root ConstraintLayout and its four required child
 * views (one text view and three image views) into one object with typed fields. Callers either
 * inflate the layout through inflate, which always ends in bind, or pass an already inflated view
 * straight to bind. getRoot hands back the root for adding to a hierarchy or a list holder.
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

public final class RedesignTemplateItemBinding implements ViewBinding {
    public final TextView categoryName;
    public final ImageView image;
    public final ImageView proLabel;
    private final ConstraintLayout rootView;
    public final ImageView videoLabel;

    private RedesignTemplateItemBinding(ConstraintLayout rootView, TextView categoryName, ImageView image, ImageView proLabel, ImageView videoLabel) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.image = image;
        this.proLabel = proLabel;
        this.videoLabel = videoLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static RedesignTemplateItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent forced to false so that the call returns the inflated root
     * rather than the parent, while a non-null parent still supplies the root's layout params.
     * Attaching afterwards with addView keeps bind working on the root. A true attachToParent
     * requires a non-null parent.
     */
    public static RedesignTemplateItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.redesign_template_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in a fixed order and stops at the first one not found. id always holds
     * the id of the lookup that failed, so a layout without proLabel, for instance, never searches
     * for videoLabel and reports proLabel's resource name.
     */
    public static RedesignTemplateItemBinding bind(View rootView) {
        int id = R.id.categoryName;
        TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (categoryName != null) {
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.proLabel;
                ImageView proLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (proLabel != null) {
                    id = R.id.videoLabel;
                    ImageView videoLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (videoLabel != null) {
                        return new RedesignTemplateItemBinding((ConstraintLayout) rootView, categoryName, image, proLabel, videoLabel);
                    }
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}

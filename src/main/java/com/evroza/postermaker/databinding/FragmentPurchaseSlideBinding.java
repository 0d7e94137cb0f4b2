/*
 * Wraps the fragment_purchase_slide layout so callers reach its root ConstraintLayout, one image
 * and two text views through typed final fields instead of repeated lookups. Both inflate
 * overloads end in bind, and bind can also be called on a view tree that already exists. bind
 * checks each required child in a fixed order and calls the private constructor only after all
 * three are found.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class FragmentPurchaseSlideBinding {
    /**
     * Holds the same object bind received, so getRoot returns exactly the view that was inflated
     * or passed in.
     */
    private final ConstraintLayout rootView;

    public final ImageView purchaseSlideImage;

    public final TextView slideTextContent;

    public final TextView slideTextTitle;

    private FragmentPurchaseSlideBinding(ConstraintLayout rootView, ImageView purchaseSlideImage,
            TextView slideTextContent, TextView slideTextTitle) {
        this.rootView = rootView;
        this.purchaseSlideImage = purchaseSlideImage;
        this.slideTextContent = slideTextContent;
        this.slideTextTitle = slideTextTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPurchaseSlideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPurchaseSlideBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent but leaves adding the view to the next step, so attachToParent set to true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_purchase_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPurchaseSlideBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the first child that
        // was not found, and the children after it are never checked.
        missingId: {
            id = R.id.purchaseSlideImage;
            ImageView purchaseSlideImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (purchaseSlideImage == null) {
                break missingId;
            }
            id = R.id.slideTextContent;
            TextView slideTextContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slideTextContent == null) {
                break missingId;
            }
            id = R.id.slideTextTitle;
            TextView slideTextTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slideTextTitle == null) {
                break missingId;
            }
            return new FragmentPurchaseSlideBinding((ConstraintLayout) rootView, purchaseSlideImage,
                    slideTextContent, slideTextTitle);
        }
        // Example: if slideTextContent is absent, id is R.id.slideTextContent and the exception
        // message ends with that ID's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

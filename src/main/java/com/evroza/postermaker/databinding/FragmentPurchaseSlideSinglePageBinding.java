/*
 * Gives typed access to the fragment_purchase_slide_single_page layout: its root ConstraintLayout,
 * an image view and title and content text views. It has the same shape as the purchase slide
 * binding, with the same view IDs, but it inflates a different layout resource. Each inflate path
 * finishes in bind, which looks up the three children in order and builds the instance only when
 * none is missing.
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

public final class FragmentPurchaseSlideSinglePageBinding {
    private final ConstraintLayout rootView;

    public final ImageView purchaseSlideImage;

    public final TextView slideTextContent;

    public final TextView slideTextTitle;

    private FragmentPurchaseSlideSinglePageBinding(ConstraintLayout rootView,
            ImageView purchaseSlideImage, TextView slideTextContent, TextView slideTextTitle) {
        this.rootView = rootView;
        this.purchaseSlideImage = purchaseSlideImage;
        this.slideTextContent = slideTextContent;
        this.slideTextTitle = slideTextTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPurchaseSlideSinglePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPurchaseSlideSinglePageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to compute layout params; the view is attached by hand
        // afterwards, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_purchase_slide_single_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPurchaseSlideSinglePageBinding bind(View rootView) {
        int id;
        // The labeled block acts as one shared exit: any failed lookup breaks out with id still
        // naming that view, and only the code after the block throws.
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
            // This cast is reached only after all three children are found, so a root that is not
            // a ConstraintLayout fails with ClassCastException instead of the missing-view
            // message.
            return new FragmentPurchaseSlideSinglePageBinding((ConstraintLayout) rootView, purchaseSlideImage,
                    slideTextContent, slideTextTitle);
        }
        // Example: with purchaseSlideImage absent, the first check breaks, and the message names
        // R.id.purchaseSlideImage even if the two text views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

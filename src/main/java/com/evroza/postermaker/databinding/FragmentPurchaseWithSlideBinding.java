/*
 * Binds the fragment_purchase_with_slide layout, which holds a ViewPager together with a purchase
 * card, its button text and a price label. Callers inflate through either inflate overload or hand
 * an existing tree to bind. bind treats the root itself as constraintLayout3, then finds the four
 * children in order and throws with the name of the first one that is missing.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.evroza.postermaker.R;

public final class FragmentPurchaseWithSlideBinding {
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind casts the root instead of looking up a
     * child by ID.
     */
    public final ConstraintLayout constraintLayout3;

    public final TextView purchaseButtonText;

    public final CardView purchaseCard;

    public final TextView purchasePrice;

    public final ViewPager viewPager;

    private FragmentPurchaseWithSlideBinding(ConstraintLayout rootView,
            ConstraintLayout constraintLayout3, TextView purchaseButtonText, CardView purchaseCard,
            TextView purchasePrice, ViewPager viewPager) {
        this.rootView = rootView;
        this.constraintLayout3 = constraintLayout3;
        this.purchaseButtonText = purchaseButtonText;
        this.purchaseCard = purchaseCard;
        this.purchasePrice = purchasePrice;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPurchaseWithSlideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPurchaseWithSlideBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while attaching is left to the explicit addView below,
        // which runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_purchase_with_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPurchaseWithSlideBinding bind(View rootView) {
        // Because this cast happens before the labeled block, a root that is not a
        // ConstraintLayout fails with ClassCastException before any child lookup runs.
        ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView;
        int id;
        // id is set before each lookup so that, after a break, it names the view that could not be
        // found.
        missingId: {
            id = R.id.purchaseButtonText;
            TextView purchaseButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (purchaseButtonText == null) {
                break missingId;
            }
            id = R.id.purchaseCard;
            CardView purchaseCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (purchaseCard == null) {
                break missingId;
            }
            id = R.id.purchasePrice;
            TextView purchasePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (purchasePrice == null) {
                break missingId;
            }
            // The layout ID is view_pager, while the field that exposes it is named viewPager.
            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new FragmentPurchaseWithSlideBinding((ConstraintLayout) rootView, constraintLayout3,
                    purchaseButtonText, purchaseCard, purchasePrice, viewPager);
        }
        // Example: a layout without purchasePrice passes the first two checks, then breaks with id
        // equal to R.id.purchasePrice, and that resource's full name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the subscription_intro_item layout to typed fields, matching the item2 binding view for
 * view: the same seven text views, a MaterialCardView and a ConstraintLayout root, but inflated
 * from a different layout resource. inflate creates the tree and hands the root to bind. bind
 * checks every child and only then constructs the binding, whose final fields never change
 * afterwards. getRoot returns the root for attaching to a parent or list holder.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evroza.postermaker.R;

public final class SubscriptionIntroItemBinding implements ViewBinding {
    public final TextView freeTrail;
    public final TextView nextPrice;
    public final TextView offerTitle;
    public final TextView planDuration;
    public final TextView price;
    public final TextView priceSubText;
    private final ConstraintLayout rootView;
    public final TextView subText;
    public final MaterialCardView subscriptionCard;

    private SubscriptionIntroItemBinding(ConstraintLayout rootView, TextView freeTrail, TextView nextPrice, TextView offerTitle, TextView planDuration, TextView price, TextView priceSubText, TextView subText, MaterialCardView subscriptionCard) {
        this.rootView = rootView;
        this.freeTrail = freeTrail;
        this.nextPrice = nextPrice;
        this.offerTitle = offerTitle;
        this.planDuration = planDuration;
        this.price = price;
        this.priceSubText = priceSubText;
        this.subText = subText;
        this.subscriptionCard = subscriptionCard;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes are ignored by the inflater, and nothing
     * is attached.
     */
    public static SubscriptionIntroItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating unattached makes the return value the root rather than the parent, so bind gets
     * the view it expects. The root is attached only when requested.
     */
    public static SubscriptionIntroItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subscription_intro_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each search is made only after all earlier ones succeed, so at most one missing view is
     * reported per call. For example, if every text view is present but subscription_card is
     * absent, id ends as R.id.subscription_card and the exception names it.
     */
    public static SubscriptionIntroItemBinding bind(View rootView) {
        int id = R.id.freeTrail;
        TextView freeTrail = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (freeTrail != null) {
            id = R.id.nextPrice;
            TextView nextPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nextPrice != null) {
                id = R.id.offerTitle;
                TextView offerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (offerTitle != null) {
                    id = R.id.planDuration;
                    TextView planDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (planDuration != null) {
                        id = R.id.price;
                        TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (price != null) {
                            id = R.id.priceSubText;
                            TextView priceSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (priceSubText != null) {
                                id = R.id.subText;
                                TextView subText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (subText != null) {
                                    id = R.id.subscription_card;
                                    MaterialCardView subscriptionCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                    if (subscriptionCard != null) {
                                        // All eight views are found at this point. The root is
                                        // cast to ConstraintLayout, which throws
                                        // ClassCastException if the layout's root is another type.
                                        return new SubscriptionIntroItemBinding((ConstraintLayout) rootView, freeTrail, nextPrice, offerTitle, planDuration, price, priceSubText, subText, subscriptionCard);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}

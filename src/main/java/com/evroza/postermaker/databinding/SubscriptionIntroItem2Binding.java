/*
 * Binds the subscription_intro_item2 layout, a ConstraintLayout root holding a MaterialCardView
 * and seven text views, so a caller can fill the item through fields. inflate creates the view
 * tree and always passes its root to bind, which must find all eight children before any binding
 * exists. The fields are final and set once in the private constructor, so a binding always refers
 * to the views of the one tree it was built from.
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

public final class SubscriptionIntroItem2Binding implements ViewBinding {
    public final TextView freeTrail;
    public final TextView nextPrice;
    public final TextView offerTitle;
    public final TextView planDuration;
    public final TextView price;
    public final TextView priceSubText;
    private final ConstraintLayout rootView;
    public final TextView subText;
    public final MaterialCardView subscriptionCard;

    private SubscriptionIntroItem2Binding(ConstraintLayout rootView, TextView freeTrail, TextView nextPrice, TextView offerTitle, TextView planDuration, TextView price, TextView priceSubText, TextView subText, MaterialCardView subscriptionCard) {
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

    public static SubscriptionIntroItem2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so that the returned view is the layout root. A supplied parent
     * still shapes the root's layout params, and addView attaches the root only when
     * attachToParent is true, which then requires a non-null parent.
     */
    public static SubscriptionIntroItem2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subscription_intro_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs eight lookups in a fixed order, each nested inside the previous success. The id
     * variable is overwritten before each search, so on failure it holds the first missing id. For
     * example, with freeTrail, nextPrice and offerTitle present but planDuration absent, the chain
     * stops after four searches and the message names planDuration, even if later views are also
     * missing.
     */
    public static SubscriptionIntroItem2Binding bind(View rootView) {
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
                                    // The card's XML id is subscription_card while its field is
                                    // subscriptionCard, so an error for it reports the XML name.
                                    id = R.id.subscription_card;
                                    MaterialCardView subscriptionCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                    if (subscriptionCard != null) {
                                        return new SubscriptionIntroItem2Binding((ConstraintLayout) rootView, freeTrail, nextPrice, offerTitle, planDuration, price, priceSubText, subText, subscriptionCard);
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

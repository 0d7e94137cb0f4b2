/*
 * Binds the fragment_purchase_with_slide_single_page layout: a back control, a ViewPager, a
 * purchase card with its price and button text, restore and terms labels, two other text views,
 * and a container holding three included plan rows. bind looks up the children in a fixed order,
 * starting with back, and wraps each plan include in its own SubscriptionItemSinglePageBinding as
 * soon as its top view is found. Both inflate overloads go through bind, and the constructor runs
 * only when every lookup has succeeded. constraintLayout3 is the root itself rather than a
 * separate child.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.evroza.postermaker.R;

public final class FragmentPurchaseWithSlideSinglePageBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout back;

    public final ConstraintLayout constraintLayout3;

    /**
     * Nested bindings for the three plan rows, each built from the view found under that include's
     * ID in this layout.
     */
    public final SubscriptionItemSinglePageBinding planInclude1;

    public final SubscriptionItemSinglePageBinding planInclude2;

    public final SubscriptionItemSinglePageBinding planInclude3;

    /**
     * Set from the local constraintLayout7 in bind, the view found under R.id.plansContainer.
     */
    public final ConstraintLayout plansContainer;

    public final TextView purchaseButtonText;

    public final CardView purchaseCard;

    public final TextView purchasePrice;

    public final TextView restoreSubscription;

    public final TextView terms;

    public final TextView textView18;

    public final TextView textView19;

    public final ViewPager viewPager;

    private FragmentPurchaseWithSlideSinglePageBinding(ConstraintLayout rootView, LinearLayout back,
            ConstraintLayout constraintLayout3, SubscriptionItemSinglePageBinding planInclude1,
            SubscriptionItemSinglePageBinding planInclude2,
            SubscriptionItemSinglePageBinding planInclude3, ConstraintLayout plansContainer,
            TextView purchaseButtonText, CardView purchaseCard, TextView purchasePrice,
            TextView restoreSubscription, TextView terms, TextView textView18, TextView textView19,
            ViewPager viewPager) {
        this.rootView = rootView;
        this.back = back;
        this.constraintLayout3 = constraintLayout3;
        this.planInclude1 = planInclude1;
        this.planInclude2 = planInclude2;
        this.planInclude3 = planInclude3;
        this.plansContainer = plansContainer;
        this.purchaseButtonText = purchaseButtonText;
        this.purchaseCard = purchaseCard;
        this.purchasePrice = purchasePrice;
        this.restoreSubscription = restoreSubscription;
        this.terms = terms;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPurchaseWithSlideSinglePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPurchaseWithSlideSinglePageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; the view is added by hand afterwards, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_purchase_with_slide_single_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPurchaseWithSlideSinglePageBinding bind(View rootView) {
        int id;
        // Lookups run in this exact order; a break leaves id naming the first view not found, and
        // the views after it are not checked.
        missingId: {
            id = R.id.back;
            LinearLayout back = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            // The root cast happens after back has been found, so a root that is not a
            // ConstraintLayout fails here only when back exists, and otherwise the missing-back
            // message comes first.
            ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView;
            id = R.id.planInclude1;
            // Only the include's top view is fetched here; its inner views are resolved by the
            // nested bind on the next step.
            View planInclude1 = ViewBindings.findChildViewById(rootView, id);
            if (planInclude1 == null) {
                break missingId;
            }
            // Nothing catches an exception from the nested bind, so a faulty plan row propagates
            // out of this method instead of reaching the missing-ID message below.
            SubscriptionItemSinglePageBinding binding = SubscriptionItemSinglePageBinding.bind(planInclude1);
            id = R.id.planInclude2;
            View planInclude2 = ViewBindings.findChildViewById(rootView, id);
            if (planInclude2 == null) {
                break missingId;
            }
            SubscriptionItemSinglePageBinding binding2 = SubscriptionItemSinglePageBinding.bind(planInclude2);
            id = R.id.planInclude3;
            View planInclude3 = ViewBindings.findChildViewById(rootView, id);
            if (planInclude3 == null) {
                break missingId;
            }
            SubscriptionItemSinglePageBinding binding3 = SubscriptionItemSinglePageBinding.bind(planInclude3);
            id = R.id.plansContainer;
            ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout7 == null) {
                break missingId;
            }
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
            // The resource IDs restore_subscription and view_pager use snake case, while their
            // fields use camel case.
            id = R.id.restore_subscription;
            TextView restoreSubscription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (restoreSubscription == null) {
                break missingId;
            }
            id = R.id.terms;
            TextView terms = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }
            id = R.id.textView18;
            TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }
            id = R.id.textView19;
            TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The arguments must keep the constructor's order: binding, binding2 and binding3
            // become planInclude1 to planInclude3, and constraintLayout7 becomes plansContainer.
            return new FragmentPurchaseWithSlideSinglePageBinding((ConstraintLayout) rootView, back,
                    constraintLayout3, binding, binding2, binding3, constraintLayout7, purchaseButtonText,
                    purchaseCard, purchasePrice, restoreSubscription, terms, textView18, textView19, viewPager);
        }
        // Example: if planInclude2 is absent, planInclude1 has already been bound, id is
        // R.id.planInclude2, and the message names that include.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_purchase_plans layout to typed fields: a ConstraintLayout root, the purchase
 * card and its button text, a plan recycler, and a text view. Both inflate overloads end in bind,
 * which casts the root first and then checks four children in a fixed order. It throws, naming the
 * first missing id, or builds an instance whose constraintLayout3 field and getRoot refer to the
 * same root object.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class FragmentPurchasePlansBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final TextView purchaseButtonText;
    @NonNull
    public final CardView purchaseCard;
    @NonNull
    public final RecyclerView purchasePlanRecycler;
    @NonNull
    public final TextView textView16;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constructor is private and called only from bind after every lookup passed. rootView and
     * constraintLayout3 always receive the same object.
     */
    private FragmentPurchasePlansBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout3, @NonNull TextView purchaseButtonText, @NonNull CardView purchaseCard, @NonNull RecyclerView purchasePlanRecycler, @NonNull TextView textView16) {
        this.rootView = rootView;
        this.constraintLayout3 = constraintLayout3;
        this.purchaseButtonText = purchaseButtonText;
        this.purchaseCard = purchaseCard;
        this.purchasePlanRecycler = purchasePlanRecycler;
        this.textView16 = textView16;
    }

    @NonNull
    public static FragmentPurchasePlansBinding bind(@NonNull View view) {
        // The cast comes before any lookup. A root that is not a ConstraintLayout fails with
        // ClassCastException even when all four children exist.
        ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
        // id of the view being looked up, reported if it is missing
        int id = R.id.purchaseButtonText;
        // Lookups follow the constructor's parameter order, and each null stops the chain with id
        // naming that view.
        TextView purchaseButtonText = (TextView) ViewBindings.findChildViewById(view, R.id.purchaseButtonText);
        if (purchaseButtonText != null) {
            id = R.id.purchaseCard;
            CardView purchaseCard = (CardView) ViewBindings.findChildViewById(view, R.id.purchaseCard);
            if (purchaseCard != null) {
                id = R.id.purchasePlanRecycler;
                // The plan recycler is only found and cast. Its adapter and layout manager are the
                // caller's to supply.
                RecyclerView purchasePlanRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.purchasePlanRecycler);
                if (purchasePlanRecycler != null) {
                    id = R.id.textView16;
                    TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.textView16);
                    if (textView16 != null) {
                        // The two TextView arguments sit apart from each other, but keeping the
                        // constructor's order still matters so each field gets its own view.
                        return new FragmentPurchasePlansBinding(constraintLayout3, constraintLayout3, purchaseButtonText, purchaseCard, purchasePlanRecycler, textView16);
                    }
                }
            }
        }
        // Worked case: purchaseButtonText and purchaseCard are found but purchasePlanRecycler is
        // not. id was last set to purchasePlanRecycler, which the message then names.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentPurchasePlansBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Returns a detached root without container layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPurchasePlansBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params during inflation without attaching. viewGroup must be
        // non-null when attachToParent is true, since addView is called on it.
        View root = layoutInflater.inflate(R.layout.fragment_purchase_plans, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}

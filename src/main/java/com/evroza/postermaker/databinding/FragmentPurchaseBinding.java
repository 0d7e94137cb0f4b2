/*
 * Binds the fragment_purchase layout to typed fields: a ConstraintLayout root, the purchase card
 * with its image, price and button text, a recycler, and two text views. Both inflate overloads
 * end in bind. bind casts the root first, then checks seven children by id in a fixed order. It
 * builds the instance only when all are present and otherwise throws, naming the first missing id.
 * The root is exposed twice, through getRoot and the public constraintLayout3 field, and both
 * point to the same object.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class FragmentPurchaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final TextView premiumPoints;
    @NonNull
    public final TextView purchaseButtonText;
    @NonNull
    public final CardView purchaseCard;
    @NonNull
    public final ImageView purchaseImage;
    @NonNull
    public final TextView purchasePrice;
    @NonNull
    public final RecyclerView purchaseRecycler;
    @NonNull
    public final TextView textView14;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * rootView and constraintLayout3 always receive the same object from bind. Changing one
     * argument without the other would make getRoot and the field disagree.
     */
    private FragmentPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout3, @NonNull TextView premiumPoints, @NonNull TextView purchaseButtonText, @NonNull CardView purchaseCard, @NonNull ImageView purchaseImage, @NonNull TextView purchasePrice, @NonNull RecyclerView purchaseRecycler, @NonNull TextView textView14) {
        this.rootView = rootView;
        this.constraintLayout3 = constraintLayout3;
        this.premiumPoints = premiumPoints;
        this.purchaseButtonText = purchaseButtonText;
        this.purchaseCard = purchaseCard;
        this.purchaseImage = purchaseImage;
        this.purchasePrice = purchasePrice;
        this.purchaseRecycler = purchaseRecycler;
        this.textView14 = textView14;
    }

    @NonNull
    public static FragmentPurchaseBinding bind(@NonNull View view) {
        // The root is cast before any lookup. A root that is not a ConstraintLayout fails with
        // ClassCastException even when every child exists.
        ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
        // id of the view being looked up, reported if it is missing
        int id = R.id.premium_points;
        // The view with id premium_points is stored in the field premiumPoints. In this layout it
        // is a TextView, unlike the RecyclerView kept under the same field name in
        // FragmentPurchaseOfferNormalBinding.
        TextView premiumPoints = (TextView) ViewBindings.findChildViewById(view, R.id.premium_points);
        if (premiumPoints != null) {
            // The seven lookups run in the order of the constructor's view parameters. Each null
            // ends the chain with id pointing at that lookup.
            id = R.id.purchaseButtonText;
            TextView purchaseButtonText = (TextView) ViewBindings.findChildViewById(view, R.id.purchaseButtonText);
            if (purchaseButtonText != null) {
                id = R.id.purchaseCard;
                CardView purchaseCard = (CardView) ViewBindings.findChildViewById(view, R.id.purchaseCard);
                if (purchaseCard != null) {
                    id = R.id.purchaseImage;
                    ImageView purchaseImage = (ImageView) ViewBindings.findChildViewById(view, R.id.purchaseImage);
                    if (purchaseImage != null) {
                        id = R.id.purchasePrice;
                        TextView purchasePrice = (TextView) ViewBindings.findChildViewById(view, R.id.purchasePrice);
                        if (purchasePrice != null) {
                            id = R.id.purchaseRecycler;
                            // The recycler is only found and cast here. Its adapter and layout
                            // manager are left for the caller to set.
                            RecyclerView purchaseRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.purchaseRecycler);
                            if (purchaseRecycler != null) {
                                id = R.id.textView14;
                                TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.textView14);
                                if (textView14 != null) {
                                    // The argument order must match the constructor. Four TextView
                                    // parameters sit in it, so swapping two would compile and
                                    // silently bind the wrong views.
                                    return new FragmentPurchaseBinding(constraintLayout3, constraintLayout3, premiumPoints, purchaseButtonText, purchaseCard, purchaseImage, purchasePrice, purchaseRecycler, textView14);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: premium_points, purchaseButtonText and purchaseCard are found but
        // purchaseImage is not. id was last set to purchaseImage, so the message ends with that
        // resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Returns a root with no parent and no container layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent shapes layout params but is not attached during inflation. The addView below
        // attaches it only when asked, so viewGroup must be non-null in that case.
        View root = layoutInflater.inflate(R.layout.fragment_purchase, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the fragment_purchase_offer_normal layout to typed fields. The fields include three
 * included plan blocks held as nested SubscriptionItemOfferBinding objects, a premium image, a
 * premium points list and a top image layout. Both inflate overloads end in bind, which runs
 * fourteen lookups in a fixed order and binds each included block as soon as it is found. The
 * instance is built only when all succeed; otherwise bind throws, naming the first missing id. The
 * root ConstraintLayout appears both as getRoot and as the public constraintLayout3 field, and
 * both are the same object.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class FragmentPurchaseOfferNormalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout back;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    /**
     * The three plan fields are nested bindings. Their inner widgets are reached through
     * SubscriptionItemOfferBinding, not through lookups in this class.
     */
    @NonNull
    public final SubscriptionItemOfferBinding planInclude1;
    @NonNull
    public final SubscriptionItemOfferBinding planInclude2;
    @NonNull
    public final SubscriptionItemOfferBinding planInclude3;
    @NonNull
    public final ConstraintLayout plansContainer;
    @NonNull
    public final ImageView premiumImage;
    /**
     * premiumPoints is a RecyclerView here, while FragmentPurchaseBinding keeps a TextView under
     * the same field name. Code shared between the two screens cannot treat the fields alike.
     */
    @NonNull
    public final RecyclerView premiumPoints;
    @NonNull
    public final TextView purchaseButtonText;
    @NonNull
    public final CardView purchaseCard;
    @NonNull
    public final TextView purchasePrice;
    @NonNull
    public final TextView restoreSubscription;
    @NonNull
    public final TextView salePageTitle;
    @NonNull
    public final TextView terms;
    @NonNull
    public final ConstraintLayout topImageLayout;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constructor is private and called only from bind once every lookup has passed. The three
     * SubscriptionItemOfferBinding parameters and several TextView parameters sit side by side, so
     * their order must match bind's call.
     */
    private FragmentPurchaseOfferNormalBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back, @NonNull ImageView backgroundImage, @NonNull ConstraintLayout constraintLayout3, @NonNull SubscriptionItemOfferBinding planInclude1, @NonNull SubscriptionItemOfferBinding planInclude2, @NonNull SubscriptionItemOfferBinding planInclude3, @NonNull ConstraintLayout plansContainer, @NonNull ImageView premiumImage, @NonNull RecyclerView premiumPoints, @NonNull TextView purchaseButtonText, @NonNull CardView purchaseCard, @NonNull TextView purchasePrice, @NonNull TextView restoreSubscription, @NonNull TextView salePageTitle, @NonNull TextView terms, @NonNull ConstraintLayout topImageLayout) {
        this.rootView = rootView;
        this.back = back;
        this.backgroundImage = backgroundImage;
        this.constraintLayout3 = constraintLayout3;
        this.planInclude1 = planInclude1;
        this.planInclude2 = planInclude2;
        this.planInclude3 = planInclude3;
        this.plansContainer = plansContainer;
        this.premiumImage = premiumImage;
        this.premiumPoints = premiumPoints;
        this.purchaseButtonText = purchaseButtonText;
        this.purchaseCard = purchaseCard;
        this.purchasePrice = purchasePrice;
        this.restoreSubscription = restoreSubscription;
        this.salePageTitle = salePageTitle;
        this.terms = terms;
        this.topImageLayout = topImageLayout;
    }

    @NonNull
    public static FragmentPurchaseOfferNormalBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.back;
        // back and backgroundImage are found before the root cast. A missing one of them is
        // reported by name whatever the root's type.
        LinearLayout back = (LinearLayout) ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            id = R.id.backgroundImage;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.backgroundImage);
            if (backgroundImage != null) {
                // The root cast waits until the first two children exist. A wrong root type with
                // both present surfaces as ClassCastException.
                ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
                id = R.id.planInclude1;
                // The include is fetched as an uncast View and handed to the nested binding, which
                // checks the block's own children.
                View planInclude1View = ViewBindings.findChildViewById(view, R.id.planInclude1);
                if (planInclude1View != null) {
                    // Nested binding happens before the next lookup. An exception from
                    // SubscriptionItemOfferBinding.bind propagates out of this method without
                    // reaching the missing-view throw.
                    SubscriptionItemOfferBinding planInclude1 = SubscriptionItemOfferBinding.bind(planInclude1View);
                    id = R.id.planInclude2;
                    View planInclude2View = ViewBindings.findChildViewById(view, R.id.planInclude2);
                    if (planInclude2View != null) {
                        // Each include gets a separate nested binding instance tied to its own
                        // view, even though all three share one binding class.
                        SubscriptionItemOfferBinding planInclude2 = SubscriptionItemOfferBinding.bind(planInclude2View);
                        id = R.id.planInclude3;
                        View planInclude3View = ViewBindings.findChildViewById(view, R.id.planInclude3);
                        if (planInclude3View != null) {
                            SubscriptionItemOfferBinding planInclude3 = SubscriptionItemOfferBinding.bind(planInclude3View);
                            id = R.id.plansContainer;
                            ConstraintLayout plansContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.plansContainer);
                            if (plansContainer != null) {
                                id = R.id.premiumImage;
                                ImageView premiumImage = (ImageView) ViewBindings.findChildViewById(view, R.id.premiumImage);
                                if (premiumImage != null) {
                                    id = R.id.premiumPoints;
                                    // The recycler is only located and cast. Adapter and layout
                                    // manager setup are left to the caller.
                                    RecyclerView premiumPoints = (RecyclerView) ViewBindings.findChildViewById(view, R.id.premiumPoints);
                                    if (premiumPoints != null) {
                                        id = R.id.purchaseButtonText;
                                        TextView purchaseButtonText = (TextView) ViewBindings.findChildViewById(view, R.id.purchaseButtonText);
                                        if (purchaseButtonText != null) {
                                            id = R.id.purchaseCard;
                                            CardView purchaseCard = (CardView) ViewBindings.findChildViewById(view, R.id.purchaseCard);
                                            if (purchaseCard != null) {
                                                id = R.id.purchasePrice;
                                                TextView purchasePrice = (TextView) ViewBindings.findChildViewById(view, R.id.purchasePrice);
                                                if (purchasePrice != null) {
                                                    id = R.id.restore_subscription;
                                                    // The view with id restore_subscription is stored in
                                                    // the field restoreSubscription.
                                                    TextView restoreSubscription = (TextView) ViewBindings.findChildViewById(view, R.id.restore_subscription);
                                                    if (restoreSubscription != null) {
                                                        id = R.id.salePageTitle;
                                                        TextView salePageTitle = (TextView) ViewBindings.findChildViewById(view, R.id.salePageTitle);
                                                        if (salePageTitle != null) {
                                                            id = R.id.terms;
                                                            TextView terms = (TextView) ViewBindings.findChildViewById(view, R.id.terms);
                                                            if (terms != null) {
                                                                id = R.id.topImageLayout;
                                                                // topImageLayout is the last lookup. Every other
                                                                // required view has already been confirmed when it
                                                                // runs.
                                                                ConstraintLayout topImageLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.topImageLayout);
                                                                if (topImageLayout != null) {
                                                                    // constraintLayout3 is passed for both the root and
                                                                    // its field. The remaining arguments follow the
                                                                    // constructor's order, where a swap between
                                                                    // same-typed views compiles but binds the wrong
                                                                    // widgets.
                                                                    return new FragmentPurchaseOfferNormalBinding(constraintLayout3, back, backgroundImage, constraintLayout3, planInclude1, planInclude2, planInclude3, plansContainer, premiumImage, premiumPoints, purchaseButtonText, purchaseCard, purchasePrice, restoreSubscription, salePageTitle, terms, topImageLayout);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: lookups succeed through plansContainer but premiumImage is missing. id was
        // last set to premiumImage, so the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentPurchaseOfferNormalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Produces a root with no parent and no container layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPurchaseOfferNormalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent informs layout params only. addView below does the attaching and requires a
        // non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_purchase_offer_normal, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}

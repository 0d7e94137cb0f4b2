/*
 * Binds the fragment_purchase_offer layout to typed fields, including three included plan blocks
 * held as nested SubscriptionItemOfferBinding objects rather than plain views. Both inflate
 * overloads end in bind, which walks fourteen lookups in a fixed order. Each included block is
 * bound as soon as its view is found, before the next lookup runs. The instance is built only when
 * every lookup succeeds; otherwise bind throws, naming the first id it could not find. The root
 * ConstraintLayout is exposed through both getRoot and the public constraintLayout3 field, and
 * both refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class FragmentPurchaseOfferBinding implements ViewBinding {
    @NonNull
    public final LinearLayout back;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final TextView offerPercentage;
    /**
     * planInclude1 to planInclude3 hold bindings, not views, so callers reach the widgets inside
     * each included block through the nested binding's own fields.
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
    public final TextView purchaseButtonText;
    @NonNull
    public final CardView purchaseCard;
    @NonNull
    public final TextView purchasePrice;
    @NonNull
    public final TextView restoreSubscription;
    @NonNull
    public final TextView saleTitle;
    @NonNull
    public final TextView terms;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView tryFree;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constructor is private and only bind calls it, after all lookups have passed. Its
     * argument list has many parameters of the same type, so ordering matters.
     */
    private FragmentPurchaseOfferBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back, @NonNull ImageView backgroundImage, @NonNull ConstraintLayout constraintLayout3, @NonNull TextView offerPercentage, @NonNull SubscriptionItemOfferBinding planInclude1, @NonNull SubscriptionItemOfferBinding planInclude2, @NonNull SubscriptionItemOfferBinding planInclude3, @NonNull ConstraintLayout plansContainer, @NonNull TextView purchaseButtonText, @NonNull CardView purchaseCard, @NonNull TextView purchasePrice, @NonNull TextView restoreSubscription, @NonNull TextView saleTitle, @NonNull TextView terms, @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView tryFree) {
        this.rootView = rootView;
        this.back = back;
        this.backgroundImage = backgroundImage;
        this.constraintLayout3 = constraintLayout3;
        this.offerPercentage = offerPercentage;
        this.planInclude1 = planInclude1;
        this.planInclude2 = planInclude2;
        this.planInclude3 = planInclude3;
        this.plansContainer = plansContainer;
        this.purchaseButtonText = purchaseButtonText;
        this.purchaseCard = purchaseCard;
        this.purchasePrice = purchasePrice;
        this.restoreSubscription = restoreSubscription;
        this.saleTitle = saleTitle;
        this.terms = terms;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.tryFree = tryFree;
    }

    @NonNull
    public static FragmentPurchaseOfferBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.back;
        // back and backgroundImage are checked before the root is cast. A missing back is reported
        // by name even when the root is of the wrong type.
        LinearLayout back = (LinearLayout) ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            id = R.id.backgroundImage;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.backgroundImage);
            if (backgroundImage != null) {
                // The cast happens only after the first two children were found. With both present
                // and a root that is not a ConstraintLayout, the result is a ClassCastException,
                // not the missing-view message.
                ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
                id = R.id.offerPercentage;
                TextView offerPercentage = (TextView) ViewBindings.findChildViewById(view, R.id.offerPercentage);
                if (offerPercentage != null) {
                    id = R.id.planInclude1;
                    // An included block is looked up as a plain View with no cast, since the
                    // nested binding checks its contents.
                    View planInclude1View = ViewBindings.findChildViewById(view, R.id.planInclude1);
                    if (planInclude1View != null) {
                        // The nested bind runs here, before planInclude2 is looked up. An
                        // exception it raises leaves this method directly and skips the
                        // missing-view throw at the end.
                        SubscriptionItemOfferBinding planInclude1 = SubscriptionItemOfferBinding.bind(planInclude1View);
                        // All three includes use the same binding class. Each gets its own
                        // instance bound to its own view, so edits through planInclude2 do not
                        // touch planInclude1.
                        id = R.id.planInclude2;
                        View planInclude2View = ViewBindings.findChildViewById(view, R.id.planInclude2);
                        if (planInclude2View != null) {
                            SubscriptionItemOfferBinding planInclude2 = SubscriptionItemOfferBinding.bind(planInclude2View);
                            id = R.id.planInclude3;
                            View planInclude3View = ViewBindings.findChildViewById(view, R.id.planInclude3);
                            if (planInclude3View != null) {
                                SubscriptionItemOfferBinding planInclude3 = SubscriptionItemOfferBinding.bind(planInclude3View);
                                id = R.id.plansContainer;
                                // plansContainer is looked up by its own id like any other child.
                                // Nothing here checks that the three includes sit inside it.
                                ConstraintLayout plansContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.plansContainer);
                                if (plansContainer != null) {
                                    id = R.id.purchaseButtonText;
                                    TextView purchaseButtonText = (TextView) ViewBindings.findChildViewById(view, R.id.purchaseButtonText);
                                    if (purchaseButtonText != null) {
                                        id = R.id.purchaseCard;
                                        CardView purchaseCard = (CardView) ViewBindings.findChildViewById(view, R.id.purchaseCard);
                                        if (purchaseCard != null) {
                                            id = R.id.purchasePrice;
                                            TextView purchasePrice = (TextView) ViewBindings.findChildViewById(view, R.id.purchasePrice);
                                            if (purchasePrice != null) {
                                                // The view with id restore_subscription is stored in
                                                // the field restoreSubscription.
                                                id = R.id.restore_subscription;
                                                TextView restoreSubscription = (TextView) ViewBindings.findChildViewById(view, R.id.restore_subscription);
                                                if (restoreSubscription != null) {
                                                    id = R.id.saleTitle;
                                                    TextView saleTitle = (TextView) ViewBindings.findChildViewById(view, R.id.saleTitle);
                                                    if (saleTitle != null) {
                                                        id = R.id.terms;
                                                        TextView terms = (TextView) ViewBindings.findChildViewById(view, R.id.terms);
                                                        if (terms != null) {
                                                            id = R.id.textView18;
                                                            TextView textView18 = (TextView) ViewBindings.findChildViewById(view, R.id.textView18);
                                                            if (textView18 != null) {
                                                                id = R.id.textView19;
                                                                TextView textView19 = (TextView) ViewBindings.findChildViewById(view, R.id.textView19);
                                                                if (textView19 != null) {
                                                                    id = R.id.tryFree;
                                                                    TextView tryFree = (TextView) ViewBindings.findChildViewById(view, R.id.tryFree);
                                                                    if (tryFree != null) {
                                                                        // constraintLayout3 fills both the root slot and its
                                                                        // own field. The nine TextView arguments that follow
                                                                        // must keep the constructor's order, because a swap
                                                                        // between them still compiles and binds the wrong
                                                                        // views.
                                                                        return new FragmentPurchaseOfferBinding(constraintLayout3, back, backgroundImage, constraintLayout3, offerPercentage, planInclude1, planInclude2, planInclude3, plansContainer, purchaseButtonText, purchaseCard, purchasePrice, restoreSubscription, saleTitle, terms, textView18, textView19, tryFree);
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
        }
        // Worked case: every view up to purchasePrice is found, but restore_subscription is
        // missing. id was last set to that lookup, so the message names restore_subscription.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentPurchaseOfferBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Returns a detached root with no container layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPurchaseOfferBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used for layout params only. Attaching happens through addView below and
        // needs a non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_purchase_offer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}

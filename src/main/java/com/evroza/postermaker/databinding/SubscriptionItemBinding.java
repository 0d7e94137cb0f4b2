/*
 * Gives typed access to the views of the subscription_item layout so calling code needs no ID
 * lookups of its own. Both inflate methods build the layout and pass its root to bind, and a
 * caller that already has an inflated root can call bind directly. bind resolves eight child views
 * by ID and creates an instance only when it finds every one. Each field is final and set once by
 * the private constructor, so an instance keeps pointing at the view tree it was built from.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evroza.postermaker.R;

public final class SubscriptionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever root it receives to ConstraintLayout, so a root of
   * any other type fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freeTrail;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final TextView planDuration;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceSubText;

  @NonNull
  public final TextView selectOffer;

  @NonNull
  public final TextView subText;

  /**
   * Filled from the view with ID subscription_card; the field name is that ID in camel case.
   */
  @NonNull
  public final MaterialCardView subscriptionCard;

  private SubscriptionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView freeTrail,
      @NonNull TextView offerTitle, @NonNull TextView planDuration, @NonNull TextView price,
      @NonNull TextView priceSubText, @NonNull TextView selectOffer, @NonNull TextView subText,
      @NonNull MaterialCardView subscriptionCard) {
    this.rootView = rootView;
    this.freeTrail = freeTrail;
    this.offerTitle = offerTitle;
    this.planDuration = planDuration;
    this.price = price;
    this.priceSubText = priceSubText;
    this.selectOffer = selectOffer;
    this.subText = subText;
    this.subscriptionCard = subscriptionCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root rather than
    // the parent, and bind needs that root. A parent that is given still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.subscription_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because parent is used here with no
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID it searched for, which
    // skips the constructor. For example, if freeTrail is found but offerTitle is not, id holds
    // the offerTitle ID at the break, and planDuration and the later views are never searched.
    missingId: {
      id = R.id.freeTrail;
      TextView freeTrail = ViewBindings.findChildViewById(rootView, id);
      if (freeTrail == null) {
        break missingId;
      }

      id = R.id.offerTitle;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.planDuration;
      TextView planDuration = ViewBindings.findChildViewById(rootView, id);
      if (planDuration == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceSubText;
      TextView priceSubText = ViewBindings.findChildViewById(rootView, id);
      if (priceSubText == null) {
        break missingId;
      }

      id = R.id.selectOffer;
      TextView selectOffer = ViewBindings.findChildViewById(rootView, id);
      if (selectOffer == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.subscription_card;
      MaterialCardView subscriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCard == null) {
        break missingId;
      }

      return new SubscriptionItemBinding((ConstraintLayout) rootView, freeTrail, offerTitle,
          planDuration, price, priceSubText, selectOffer, subText, subscriptionCard);
    }
    // Turns the numeric ID into its full resource name so the exception message names the missing
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

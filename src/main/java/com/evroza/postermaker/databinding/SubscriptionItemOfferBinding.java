/*
 * Gives typed access to the ten views of the subscription_item_offer layout: eight TextViews, one
 * ImageView and one MaterialCardView. The inflate overloads create the layout and hand its root to
 * bind. bind looks up each view in a fixed order and calls the private constructor only after all
 * ten are found, so every public field of a returned instance is non-null. A missing view ends
 * binding with a NullPointerException that names the view's resource.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evroza.postermaker.R;

public final class SubscriptionItemOfferBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the supplied root to ConstraintLayout, so the layout's top
   * element must be one, or binding throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView laterPrice;

  @NonNull
  public final TextView offerPercentage;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView planDuration;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceSubText;

  @NonNull
  public final ImageView selectedCheck;

  /**
   * Bound from the view with ID subscription_card; only this field's name differs in form from its
   * ID.
   */
  @NonNull
  public final MaterialCardView subscriptionCard;

  @NonNull
  public final TextView trailPeriod;

  private SubscriptionItemOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView laterPrice, @NonNull TextView offerPercentage,
      @NonNull TextView offerTitle, @NonNull TextView oldPrice, @NonNull TextView planDuration,
      @NonNull TextView price, @NonNull TextView priceSubText, @NonNull ImageView selectedCheck,
      @NonNull MaterialCardView subscriptionCard, @NonNull TextView trailPeriod) {
    this.rootView = rootView;
    this.laterPrice = laterPrice;
    this.offerPercentage = offerPercentage;
    this.offerTitle = offerTitle;
    this.oldPrice = oldPrice;
    this.planDuration = planDuration;
    this.price = price;
    this.priceSubText = priceSubText;
    this.selectedCheck = selectedCheck;
    this.subscriptionCard = subscriptionCard;
    this.trailPeriod = trailPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated on its own and stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root, which bind needs, while a
    // non-null parent still provides layout params. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.subscription_item_offer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since parent is dereferenced
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemOfferBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // The lookup order decides which view is reported when several are absent. If both oldPrice
    // and trailPeriod are missing, the break happens at oldPrice, so only oldPrice is named, and
    // trailPeriod shows up only once oldPrice exists.
    missingId: {
      id = R.id.laterPrice;
      TextView laterPrice = ViewBindings.findChildViewById(rootView, id);
      if (laterPrice == null) {
        break missingId;
      }

      id = R.id.offerPercentage;
      TextView offerPercentage = ViewBindings.findChildViewById(rootView, id);
      if (offerPercentage == null) {
        break missingId;
      }

      id = R.id.offerTitle;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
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

      id = R.id.selectedCheck;
      ImageView selectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheck == null) {
        break missingId;
      }

      id = R.id.subscription_card;
      MaterialCardView subscriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCard == null) {
        break missingId;
      }

      id = R.id.trailPeriod;
      TextView trailPeriod = ViewBindings.findChildViewById(rootView, id);
      if (trailPeriod == null) {
        break missingId;
      }

      // Arguments are positional and most of them are TextViews, so swapping two of them would
      // still compile but would bind fields to the wrong views.
      return new SubscriptionItemOfferBinding((ConstraintLayout) rootView, laterPrice,
          offerPercentage, offerTitle, oldPrice, planDuration, price, priceSubText, selectedCheck,
          subscriptionCard, trailPeriod);
    }
    // getResourceName gives the full name of the ID left in id by the break, so the message
    // identifies the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

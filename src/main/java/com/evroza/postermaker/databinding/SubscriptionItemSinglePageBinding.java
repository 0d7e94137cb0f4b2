/*
 * Gives typed access to the seven views of the subscription_item_single_page layout: five
 * TextViews, one ImageView and one MaterialCardView. Either inflate overload creates the layout
 * and passes its root to bind, which finds each view by ID and builds the binding only when all
 * seven are present. Fields are final and assigned once, so a binding stays tied to the tree it
 * was made from.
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

public final class SubscriptionItemSinglePageBinding implements ViewBinding {
  /**
   * getRoot returns this. It is a ConstraintLayout because bind casts the root view to that type,
   * and that cast throws if the layout's top element is anything else.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final TextView planDuration;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceSubText;

  @NonNull
  public final ImageView selectedCheck;

  /**
   * Looked up by the ID subscription_card, which the field name renders in camel case.
   */
  @NonNull
  public final MaterialCardView subscriptionCard;

  @NonNull
  public final TextView totalPrice;

  private SubscriptionItemSinglePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView offerTitle, @NonNull TextView planDuration, @NonNull TextView price,
      @NonNull TextView priceSubText, @NonNull ImageView selectedCheck,
      @NonNull MaterialCardView subscriptionCard, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.offerTitle = offerTitle;
    this.planDuration = planDuration;
    this.price = price;
    this.priceSubText = priceSubText;
    this.selectedCheck = selectedCheck;
    this.subscriptionCard = subscriptionCard;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemSinglePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemSinglePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself comes back, which bind requires. The
    // optional parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.subscription_item_single_page, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because it is used here unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemSinglePageBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Breaking out of this block carries the ID that failed in id and skips the constructor. For
    // example, a layout with no selectedCheck view breaks there, and subscription_card and
    // totalPrice are never searched.
    missingId: {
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

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Most parameters are TextViews passed by position, so a reordering would compile yet bind
      // the wrong views.
      return new SubscriptionItemSinglePageBinding((ConstraintLayout) rootView, offerTitle,
          planDuration, price, priceSubText, selectedCheck, subscriptionCard, totalPrice);
    }
    // Resolves the failed numeric ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home_menu_item_premium_feature layout, whose root is a CardView, exposing menuImage,
 * menuName and offerValue. inflate builds the tree and always ends in bind. bind looks the
 * children up in that order and builds the binding only when all three exist. On the first missing
 * child it throws a NullPointerException carrying that child's resource name.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evroza.postermaker.R;

public final class HomeMenuItemPremiumFeatureBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot hands callers the card directly; bind casts the given root to
   * this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final TextView offerValue;

  private HomeMenuItemPremiumFeatureBinding(@NonNull CardView rootView,
      @NonNull ImageView menuImage, @NonNull TextView menuName, @NonNull TextView offerValue) {
    this.rootView = rootView;
    this.menuImage = menuImage;
    this.menuName = menuName;
    this.offerValue = offerValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuItemPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuItemPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the card root rather than parent, while parent
    // may still supply layout params.
    View root = inflater.inflate(R.layout.home_menu_item_premium_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuItemPremiumFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go menu_image, menu_name, offerValue; for example, with the first two present and
    // offerValue absent, the break leaves id as R.id.offerValue, which the message then names.
    missingId: {
      id = R.id.menu_image;
      ImageView menuImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.offerValue;
      TextView offerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerValue == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with a ClassCastException rather than the
      // missing-view message.
      return new HomeMenuItemPremiumFeatureBinding((CardView) rootView, menuImage, menuName,
          offerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

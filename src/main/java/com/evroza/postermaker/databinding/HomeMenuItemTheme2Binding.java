/*
 * Binds the home_menu_item_theme2 layout, exposing menuImage, the menuImageCard CardView and
 * menuName under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * finds the three children by ID in that order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException with the first missing child's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evroza.postermaker.R;

public final class HomeMenuItemTheme2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuImage;

  /**
   * A CardView child distinct from the root, looked up under R.id.menu_image_card.
   */
  @NonNull
  public final CardView menuImageCard;

  @NonNull
  public final TextView menuName;

  private HomeMenuItemTheme2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuImage, @NonNull CardView menuImageCard, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.menuImage = menuImage;
    this.menuImageCard = menuImageCard;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuItemTheme2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuItemTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back because attachToRoot is false; when attachToParent is true,
    // parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.home_menu_item_theme2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuItemTheme2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so a break names exactly the child that was not found; e.g.
    // a missing card with a present image reports menu_image_card.
    missingId: {
      id = R.id.menu_image;
      ImageView menuImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menu_image_card;
      // The view under this ID must be a CardView, or the cast throws a ClassCastException.
      CardView menuImageCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (menuImageCard == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views, which matches the @NonNull
      // fields.
      return new HomeMenuItemTheme2Binding((ConstraintLayout) rootView, menuImage, menuImageCard,
          menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

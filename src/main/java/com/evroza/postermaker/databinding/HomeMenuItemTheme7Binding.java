/*
 * Binds the home_menu_item_theme7 layout, whose root is a CardView, exposing imageText, menuImage
 * and menuName. inflate builds the tree and hands it to bind. bind resolves the children in that
 * order and returns a binding only if all three exist. Otherwise it throws a NullPointerException
 * naming the first missing ID.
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

public final class HomeMenuItemTheme7Binding implements ViewBinding {
  /**
   * Held as a CardView, and bind casts the supplied root to this type, so the layout root must be
   * a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView menuName;

  private HomeMenuItemTheme7Binding(@NonNull CardView rootView, @NonNull TextView imageText,
      @NonNull ImageView menuImage, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.imageText = imageText;
    this.menuImage = menuImage;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuItemTheme7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuItemTheme7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card root itself; a true attachToParent then adds it and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_menu_item_theme7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuItemTheme7Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order is imageText, menu_image, menu_name; if imageText and menu_image are found but
    // menu_name is not, id is R.id.menu_name at the break.
    missingId: {
      id = R.id.imageText;
      TextView imageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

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

      // Reached only when all three children were found, satisfying the @NonNull fields.
      return new HomeMenuItemTheme7Binding((CardView) rootView, imageText, menuImage, menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

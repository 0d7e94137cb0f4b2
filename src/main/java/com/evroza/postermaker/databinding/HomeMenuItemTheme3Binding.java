/*
 * Binds the home_menu_item_theme3 layout, exposing just the menuName TextView with its
 * ConstraintLayout root. Both inflate overloads end in bind, which finds menu_name by ID and
 * throws a NullPointerException naming it when it is missing.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evroza.postermaker.R;

public final class HomeMenuItemTheme3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuName;

  private HomeMenuItemTheme3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuName) {
    this.rootView = rootView;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuItemTheme3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuItemTheme3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_menu_item_theme3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view passed on is the inflated layout root, not parent, because attachToRoot was false
    // above.
    return bind(root);
  }

  @NonNull
  public static HomeMenuItemTheme3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup runs here, so any break means menu_name was not found.
      id = R.id.menu_name;
      TextView menuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      return new HomeMenuItemTheme3Binding((ConstraintLayout) rootView, menuName);
    }
    // The resource name is resolved from the root's own Resources, so the message shows the full
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

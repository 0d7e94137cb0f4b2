/*
 * Binds the home_menu_item_list layout and exposes its menuName TextView with the ConstraintLayout
 * root. inflate creates the tree and calls bind, which looks up menu_name and throws a
 * NullPointerException naming the ID when it is absent.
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

public final class HomeMenuItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuName;

  /**
   * Private, so callers obtain instances only through inflate or bind.
   */
  private HomeMenuItemListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind needs; a true attachToParent
    // must come with a non-null parent.
    View root = inflater.inflate(R.layout.home_menu_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so that, after a failed lookup, the code below the block
      // reports this ID by resource name.
      id = R.id.menu_name;
      TextView menuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      return new HomeMenuItemListBinding((ConstraintLayout) rootView, menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

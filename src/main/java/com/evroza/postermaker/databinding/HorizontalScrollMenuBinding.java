/*
 * Binds the horizontal_scroll_menu layout, a ConstraintLayout wrapping a single text button, so
 * callers get menuTextButton without a findViewById call. inflate produces the view and passes it
 * to bind, which can also be used on a view inflated elsewhere.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class HorizontalScrollMenuBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView menuTextButton;

  private HorizontalScrollMenuBinding(@androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView menuTextButton) {
    this.rootView = rootView;
    this.menuTextButton = menuTextButton;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HorizontalScrollMenuBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HorizontalScrollMenuBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false and parent null, the returned root gets no layout params from a
    // parent until it is added to one later.
    View root = inflater.inflate(R.layout.horizontal_scroll_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HorizontalScrollMenuBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // menuTextButton is the only child checked, so the exception path can only report
    // menuTextButton's id.
    missingId: {
      id = R.id.menuTextButton;
      TextView menuTextButton = ViewBindings.findChildViewById(rootView, id);
      if (menuTextButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the NullPointerException below.
      return new HorizontalScrollMenuBinding((ConstraintLayout) rootView, menuTextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

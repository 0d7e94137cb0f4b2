/*
 * Binds the layout_fullscreen_image layout, a RelativeLayout holding a single display ImageView.
 * inflate creates the view, and bind finds imgDisplay by id before wrapping both in the binding.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evroza.postermaker.R;

public final class LayoutFullscreenImageBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgDisplay;

  private LayoutFullscreenImageBinding(@androidx.annotation.NonNull
      android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView imgDisplay) {
    this.rootView = rootView;
    this.imgDisplay = imgDisplay;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutFullscreenImageBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutFullscreenImageBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout params here; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutFullscreenImageBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // With only one child to check, the error path always reports imgDisplay.
    missingId: {
      id = R.id.imgDisplay;
      ImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new LayoutFullscreenImageBinding((RelativeLayout) rootView, imgDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

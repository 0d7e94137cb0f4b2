/*
 * Binds the app_bar_home layout, whose root is a CoordinatorLayout holding a toolbar, a title
 * label, a pro image and a loading frame. bind looks these up by their underscore-style IDs,
 * stores them in camelCase fields, and throws a NullPointerException naming the first one missing.
 * Both inflate overloads produce the root and then go through bind.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evroza.postermaker.R;

public final class AppBarHomeBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A FrameLayout here, unlike the ConstraintLayout loadingView in the startup configurations
   * binding; the two are separate bindings with separate types.
   */
  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ImageView proImage;

  /**
   * The AndroidX AppCompat Toolbar, not the platform one, so the layout must use that class under
   * this ID.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private AppBarHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout loadingView,
      @NonNull ImageView proImage, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.proImage = proImage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, which bind needs for its
    // lookups and cast.
    View root = inflater.inflate(R.layout.app_bar_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs use underscores, such as loading_view, while the fields use camelCase, such as
      // loadingView.
      id = R.id.loading_view;
      FrameLayout loadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pro_image;
      ImageView proImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (proImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so binding any other root type throws a
      // ClassCastException.
      return new AppBarHomeBinding((CoordinatorLayout) rootView, loadingView, proImage, toolbar,
          toolbarTitle);
    }
    // Reached only through a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

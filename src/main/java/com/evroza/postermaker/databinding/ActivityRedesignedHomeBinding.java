/*
 * Binds the activity_redesigned_home layout, whose top view is a DrawerLayout holding an included
 * app bar and a NavigationView. bind wraps the included app bar in its own
 * AppBarRedesignedHomeBinding, uses the root itself as drawerLayout, then requires nav_view,
 * throwing with the first missing id's name.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.evroza.postermaker.R;

public final class ActivityRedesignedHomeBinding implements ViewBinding {
  @NonNull
  public final AppBarRedesignedHomeBinding appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityRedesignedHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarRedesignedHomeBinding appBar, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @NonNull
  private final DrawerLayout rootView;

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedesignedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityRedesignedHomeBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedesignedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams. Attachment, when asked for, is done by hand, so bind
    // always receives the DrawerLayout root.
    View root = inflater.inflate(R.layout.activity_redesigned_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityRedesignedHomeBinding.bind(root);
  }

  @NonNull
  public static ActivityRedesignedHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Checking the inner views of the included layout is left to
      // AppBarRedesignedHomeBinding.bind. This method only checks that the include's root exists.
      AppBarRedesignedHomeBinding binding_appBar = AppBarRedesignedHomeBinding.bind(appBar);

      // Not looked up: drawerLayout is the root object itself, so it and getRoot() are the same
      // view. A root that is not a DrawerLayout throws ClassCastException here, before nav_view is
      // checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityRedesignedHomeBinding((DrawerLayout) rootView, binding_appBar, drawerLayout,
          navView);
    }
    // id holds R.id.appBar or R.id.nav_view, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

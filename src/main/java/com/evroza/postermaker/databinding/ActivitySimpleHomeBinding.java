/*
 * Binds the activity_simple_home layout, a DrawerLayout root with one included app bar. bind
 * requires only the appBar include, wraps it in AppBarSimpleHomeBinding and reuses the root as
 * drawerLayout. So when it throws for a missing view, the message can only name appBar.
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

import com.evroza.postermaker.R;

public final class ActivitySimpleHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarSimpleHomeBinding appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivitySimpleHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarSimpleHomeBinding appBar, @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivitySimpleHomeBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for its LayoutParams. The root is attached below when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_simple_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivitySimpleHomeBinding.bind(root);
  }

  @NonNull
  public static ActivitySimpleHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Resolving the included layout's own views is left to AppBarSimpleHomeBinding.bind. This
      // method checks only that the include exists.
      AppBarSimpleHomeBinding binding_appBar = AppBarSimpleHomeBinding.bind(appBar);

      // drawerLayout is the root object itself, so it matches getRoot(). A root of another class
      // throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivitySimpleHomeBinding((DrawerLayout) rootView, binding_appBar, drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

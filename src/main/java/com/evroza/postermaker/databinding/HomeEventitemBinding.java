/*
 * Binds the home_eventitem layout, exposing its root ConstraintLayout and the eventName TextView.
 * inflate creates the tree and passes it to bind; bind looks up eventName by ID and throws a
 * NullPointerException with the resource name when that child is missing.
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

public final class HomeEventitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventName;

  /**
   * Private so that each instance comes from bind, where eventName has already been checked as
   * non-null.
   */
  private HomeEventitemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eventName) {
    this.rootView = rootView;
    this.eventName = eventName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEventitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeEventitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root; parent, if given, only supplies
    // layout params, and a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_eventitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeEventitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before the lookup so that the error path after the block can name it if
      // findChildViewById returns null.
      id = R.id.eventName;
      TextView eventName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      return new HomeEventitemBinding((ConstraintLayout) rootView, eventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home_event_view_more layout and exposes its single eventViewMore TextView alongside
 * the root. inflate creates the tree, optionally attaches it, and defers to bind. bind resolves
 * the child by ID and throws a NullPointerException naming the ID when it is missing.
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

public final class HomeEventViewMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found during bind under R.id.eventViewMore and never reassigned, so it stays tied to the root
   * held by this binding.
   */
  @NonNull
  public final TextView eventViewMore;

  private HomeEventViewMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventViewMore) {
    this.rootView = rootView;
    this.eventViewMore = eventViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEventViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeEventViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; parent only
    // provides layout params at this point.
    View root = inflater.inflate(R.layout.home_event_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeEventViewMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, reaching the code after the block always means this ID is the
      // missing one.
      id = R.id.eventViewMore;
      TextView eventViewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventViewMore == null) {
        break missingId;
      }

      return new HomeEventViewMoreBinding((ConstraintLayout) rootView, eventViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

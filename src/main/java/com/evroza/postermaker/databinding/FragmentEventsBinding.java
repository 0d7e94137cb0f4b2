/*
 * Binds the events layout: the ConstraintLayout root, a nested header sub-layout wrapped in its
 * own DialogHeaderBinding, a RecyclerView list and a ProgressBar. inflate inflates the layout and
 * delegates to bind. bind resolves the header first, then the list, then the progress bar, and
 * throws naming the first id it cannot find. The constraintLayout field and getRoot return the
 * same root object.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public final class FragmentEventsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final DialogHeaderBinding dialogHeader;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull DialogHeaderBinding dialogHeader,
      @NonNull RecyclerView eventList, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dialogHeader = dialogHeader;
    this.eventList = eventList;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing child view for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.dialogHeader;
      View dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }
      // The header child is handed to DialogHeaderBinding.bind, which binds its own children. If
      // that call throws, the list and progress bar are never looked up.
      DialogHeaderBinding binding_dialogHeader = DialogHeaderBinding.bind(dialogHeader);

      id = R.id.event_list;
      RecyclerView eventList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentEventsBinding((ConstraintLayout) rootView, constraintLayout,
          binding_dialogHeader, eventList, progressBar);
    }
    // id holds whichever of the three ids was assigned last before the break; for example, it is
    // R.id.event_list when the header bound but the list was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

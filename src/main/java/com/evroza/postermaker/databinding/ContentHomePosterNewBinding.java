/*
 * Binds the content_home_poster_new layout, a FrameLayout root holding one required RecyclerView,
 * homeMainRecycler. Both inflate overloads inflate without attaching, add the root to the parent
 * only on request, and finish in bind. If the recycler is missing, bind throws a
 * NullPointerException naming the id.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evroza.postermaker.R;

public final class ContentHomePosterNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView homeMainRecycler;

  private ContentHomePosterNewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView homeMainRecycler) {
    this.rootView = rootView;
    this.homeMainRecycler = homeMainRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomePosterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomePosterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not the parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_home_poster_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomePosterNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeMainRecycler;
      RecyclerView homeMainRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homeMainRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ContentHomePosterNewBinding((FrameLayout) rootView, homeMainRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

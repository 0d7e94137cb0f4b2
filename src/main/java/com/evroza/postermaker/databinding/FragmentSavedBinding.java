/*
 * Binds the saved-designs layout: a ConstraintLayout root that contains savedDesignsRecycler and a
 * noItems group with its own text and an add ImageButton. bind resolves each of the four children
 * by id in declaration order. The inflate overloads feed a fresh tree into bind, so callers get
 * either an object whose fields are all non-null or an exception.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class FragmentSavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout noItems;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final ImageButton noListAdd;

  @NonNull
  public final RecyclerView savedDesignsRecycler;

  private FragmentSavedBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout noItems,
      @NonNull TextView noItemsText, @NonNull ImageButton noListAdd,
      @NonNull RecyclerView savedDesignsRecycler) {
    this.rootView = rootView;
    this.noItems = noItems;
    this.noItemsText = noItemsText;
    this.noListAdd = noListAdd;
    this.savedDesignsRecycler = savedDesignsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saved, parent, false);
    // attachToParent is applied here rather than by inflate. A true flag with a null parent fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the constructor call to the throw, with id still naming the lookup
    // that failed. For instance, a layout lacking noListAdd reports id/noListAdd even though
    // noItems and noItemsText were found.
    missingId: {
      id = R.id.noItems;
      ConstraintLayout noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      id = R.id.noItemsText;
      TextView noItemsText = ViewBindings.findChildViewById(rootView, id);
      if (noItemsText == null) {
        break missingId;
      }

      id = R.id.noListAdd;
      ImageButton noListAdd = ViewBindings.findChildViewById(rootView, id);
      if (noListAdd == null) {
        break missingId;
      }

      id = R.id.savedDesignsRecycler;
      RecyclerView savedDesignsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (savedDesignsRecycler == null) {
        break missingId;
      }

      // The unchecked cast to ConstraintLayout throws ClassCastException if bind is given a root
      // of another type.
      return new FragmentSavedBinding((ConstraintLayout) rootView, noItems, noItemsText, noListAdd,
          savedDesignsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_home_template_fromhome layout, exposing the same three child ids and types as
 * FragmentHomeTemplateBinding: two TextViews and a RecyclerView under a ConstraintLayout root.
 * inflate inflates the layout and passes the root to bind. bind looks up each child in a fixed
 * order and builds the holder only when all are present; otherwise it throws naming the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public final class FragmentHomeTemplateFromhomeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView templateMore;

  @NonNull
  public final RecyclerView templatesRecycler;

  private FragmentHomeTemplateFromhomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTitle, @NonNull TextView templateMore,
      @NonNull RecyclerView templatesRecycler) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.templateMore = templateMore;
    this.templatesRecycler = templatesRecycler;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTemplateFromhomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTemplateFromhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_template_fromhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTemplateFromhomeBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing child view for the error message.
    int id;
    // The ids are shared with the other home template layout, but lookups run against this root
    // only, so which views are found depends on the layout inflated or passed in.
    missingId: {
      id = R.id.categoryTitle;
      TextView categoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.templateMore;
      TextView templateMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (templateMore == null) {
        break missingId;
      }

      id = R.id.templatesRecycler;
      RecyclerView templatesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (templatesRecycler == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new FragmentHomeTemplateFromhomeBinding((ConstraintLayout) rootView, categoryTitle,
          templateMore, templatesRecycler);
    }
    // Only a break reaches here, so id is the first missing child's id, turned into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sub-help layout, whose root is a LinearLayout, to its mainHelpContent group, mainTitle
 * text and subHelpRecycler list. inflate creates the tree and hands it to bind, which resolves the
 * three children by id and throws on the first absent one.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class FragmentSubHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is resolved from the resource id main__help_content, whose spelling does not match
   * the field name.
   */
  @NonNull
  public final ConstraintLayout mainHelpContent;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final RecyclerView subHelpRecycler;

  private FragmentSubHelpBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mainHelpContent, @NonNull TextView mainTitle,
      @NonNull RecyclerView subHelpRecycler) {
    this.rootView = rootView;
    this.mainHelpContent = mainHelpContent;
    this.mainTitle = mainTitle;
    this.subHelpRecycler = subHelpRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params only. The addView below does the attaching and
    // fails when parent is null.
    View root = inflater.inflate(R.layout.fragment_sub_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubHelpBinding bind(@NonNull View rootView) {
    int id;
    // All three lookups exit through break to one throw, with id still set to the lookup that
    // failed. For example, an absent mainTitle yields a message naming id/mainTitle after
    // mainHelpContent was found.
    missingId: {
      id = R.id.main__help_content;
      ConstraintLayout mainHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (mainHelpContent == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.subHelpRecycler;
      RecyclerView subHelpRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subHelpRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, not ConstraintLayout, so a root of another type throws
      // ClassCastException.
      return new FragmentSubHelpBinding((LinearLayout) rootView, mainHelpContent, mainTitle,
          subHelpRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

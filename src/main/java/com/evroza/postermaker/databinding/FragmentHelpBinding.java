/*
 * Binds the help layout, whose root is a LinearLayout rather than a ConstraintLayout, with a
 * content ConstraintLayout, two RecyclerViews and a title TextView among its descendants. inflate
 * builds the view tree and passes its root to bind. bind resolves the four children by id one
 * after another and builds the holder only if all are found. On the first missing child it throws
 * NullPointerException carrying that id's resource name.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public final class FragmentHelpBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mainHelpContent;

  @NonNull
  public final RecyclerView mainHelpRecycler;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final RecyclerView subHelpRecycler;

  private FragmentHelpBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mainHelpContent, @NonNull RecyclerView mainHelpRecycler,
      @NonNull TextView mainTitle, @NonNull RecyclerView subHelpRecycler) {
    this.rootView = rootView;
    this.mainHelpContent = mainHelpContent;
    this.mainHelpRecycler = mainHelpRecycler;
    this.mainTitle = mainTitle;
    this.subHelpRecycler = subHelpRecycler;
  }

  /**
   * Returns the LinearLayout that bind cast the root to; it is the same view given to bind or
   * produced by inflate.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root is left detached without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing child view for the error message.
    int id;
    missingId: {
      // Lookups search the descendants of the root, so these views may sit inside mainHelpContent
      // or at any depth below the root.
      id = R.id.main__help_content;
      ConstraintLayout mainHelpContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainHelpContent == null) {
        break missingId;
      }

      id = R.id.mainHelpRecycler;
      RecyclerView mainHelpRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mainHelpRecycler == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.subHelpRecycler;
      RecyclerView subHelpRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (subHelpRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException even
      // though every child was found.
      return new FragmentHelpBinding((LinearLayout) rootView, mainHelpContent, mainHelpRecycler,
          mainTitle, subHelpRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so the message names the first of the four ids that returned no
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

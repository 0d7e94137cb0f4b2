/*
 * Binds the home template layout: a categoryTitle TextView, a templateMore TextView and a
 * templatesRecycler RecyclerView under a ConstraintLayout root. inflate inflates the layout and
 * delegates to bind. bind finds the three children by id in order and builds the holder when all
 * exist; otherwise it throws naming the first missing id.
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

public final class FragmentHomeTemplateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView templateMore;

  @NonNull
  public final RecyclerView templatesRecycler;

  /**
   * Private, so the only instances come from bind, after every child view has been found.
   */
  private FragmentHomeTemplateBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentHomeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTemplateBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing child view for the error message.
    int id;
    // id is set before each search, so a break leaves it on the missing view. For example, if only
    // templatesRecycler is absent, the two TextViews are found and the message names
    // R.id.templatesRecycler.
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

      return new FragmentHomeTemplateBinding((ConstraintLayout) rootView, categoryTitle,
          templateMore, templatesRecycler);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

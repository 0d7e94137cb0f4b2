/*
 * Binds the all_template_list_item layout: a category title, a "more" frame with its own text
 * control, and a RecyclerView for templates, under a ConstraintLayout root. inflate creates the
 * item and passes its root to bind, which finds the four children in order and throws a
 * NullPointerException naming the first one missing. The resulting object keeps final references
 * to those views for the binding's whole lifetime.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public final class AllTemplateListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final FrameLayout templateMore;

  @NonNull
  public final TextView templateMoreButton;

  /**
   * Nested list for this item; its adapter and layout manager are not set here, so the caller
   * supplies them.
   */
  @NonNull
  public final RecyclerView templatesRecycler;

  private AllTemplateListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTitle, @NonNull FrameLayout templateMore,
      @NonNull TextView templateMoreButton, @NonNull RecyclerView templatesRecycler) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.templateMore = templateMore;
    this.templateMoreButton = templateMoreButton;
    this.templatesRecycler = templatesRecycler;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllTemplateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllTemplateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets a caller inflate against a list's
    // parent for correct layout params without adding the view.
    View root = inflater.inflate(R.layout.all_template_list_item, parent, false);
    if (attachToParent) {
      // Only when asked, and only with a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllTemplateListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this block, skipping the constructor and going to the throw
    // below with id set to the failing ID.
    missingId: {
      id = R.id.categoryTitle;
      TextView categoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.templateMore;
      FrameLayout templateMore = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (templateMore == null) {
        break missingId;
      }

      id = R.id.templateMoreButton;
      TextView templateMoreButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (templateMoreButton == null) {
        break missingId;
      }

      id = R.id.templatesRecycler;
      RecyclerView templatesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (templatesRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after every child lookup has
      // passed.
      return new AllTemplateListItemBinding((ConstraintLayout) rootView, categoryTitle,
          templateMore, templateMoreButton, templatesRecycler);
    }
    // The message holds the resource name, not the numeric ID, so the missing view can be read off
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the fragment_template_list layout in one object with typed, final references.
 * Both inflate methods build the view tree and pass its root to bind. bind looks up each required
 * child by id, casts it, and hands all of them to the private constructor, and callers that
 * already hold an inflated root can call it directly. The children are exposed as public fields
 * that are fixed when bind runs.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public final class FragmentTemplateListBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot and getRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView templateListRecycler;

  @NonNull
  public final TextView title;

  private FragmentTemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backBar, @NonNull ImageView backButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView templateListRecycler,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.templateListRecycler = templateListRecycler;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Root view typed as a plain View.
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because the parent only supplies layout params and addView
    // below does the attaching. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateListBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id always holds the id looked up most recently, so a break leaves it naming the child that
    // was not found. For example, if progressBar is absent, id is R.id.progressBar, backBar and
    // backButton were already found, and title is never searched for.
    missingId: {
      id = R.id.backBar;
      ConstraintLayout backBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.templateListRecycler;
      RecyclerView templateListRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (templateListRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView itself is not looked up, and this cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentTemplateListBinding((ConstraintLayout) rootView, backBar, backButton,
          progressBar, templateListRecycler, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for activity_pdfview, with a ConstraintLayout root, an AppBarLayout, a Toolbar and
 * a FrameLayout named pdfViewHolder. bind searches for the three children in the order
 * appBarLayout, pdfViewHolder, toolbar, and throws a NullPointerException naming the first one not
 * found. inflate builds the view tree and delegates to bind.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evroza.postermaker.R;

public final class ActivityPdfviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout pdfViewHolder;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPdfviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout pdfViewHolder,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.pdfViewHolder = pdfViewHolder;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is added to parent only when attachToParent is true, so a null parent is
    // allowed only when it is false.
    View root = inflater.inflate(R.layout.activity_pdfview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. For example, with toolbar missing, the first two finds
    // succeed and the break leaves id as R.id.toolbar for the message.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.pdfViewHolder;
      FrameLayout pdfViewHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pdfViewHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all three finds succeed. The root cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityPdfviewBinding((ConstraintLayout) rootView, appBarLayout, pdfViewHolder,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}

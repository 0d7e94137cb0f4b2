/*
 * Binds the image_search_more_item layout, a ConstraintLayout with an error message TextView, a
 * loading ProgressBar and a more Button. The inflate overloads create the tree and call bind. bind
 * checks the three children in the order errorMessage, loading, moreButton and builds the instance
 * only when all are found. Which of the three views is visible is not set here; each is returned
 * as the layout declares it.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class ImageSearchMoreItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView errorMessage;

  @androidx.annotation.NonNull
  public final android.widget.ProgressBar loading;

  @androidx.annotation.NonNull
  public final android.widget.Button moreButton;

  private ImageSearchMoreItemBinding(@androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView errorMessage,
      @androidx.annotation.NonNull android.widget.ProgressBar loading,
      @androidx.annotation.NonNull android.widget.Button moreButton) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.loading = loading;
    this.moreButton = moreButton;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ImageSearchMoreItemBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImageSearchMoreItemBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against parent for its layout params but is not attached by the
    // inflater, so the root handed to bind is the inflated view itself.
    View root = inflater.inflate(R.layout.image_search_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ImageSearchMoreItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // A break from any check leaves the block with id holding the id that was just looked up and
    // not found.
    missingId: {
      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.loading;
      // The declared type here is ProgressBar, so the view with id loading must be a ProgressBar
      // or a subclass, or the assignment throws ClassCastException.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.moreButton;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      return new ImageSearchMoreItemBinding((ConstraintLayout) rootView, errorMessage, loading,
          moreButton);
    }
    // Example: if loading is absent but errorMessage exists, the message names package:id/loading
    // and moreButton is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_startup_first, a ConstraintLayout page with a feature title, a description, an
 * image and a next-page button. inflate builds the page, and bind resolves the four children in
 * the order featureDesc, featureTitle, firstFeatureImage, firstNextPage, stopping at the first one
 * not found. Nothing here sets up the button's click; the binding only hands the views to its
 * caller.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class LayoutStartupFirstBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * featureDesc and featureTitle use the same id names as in LayoutStartupFourthBinding. Each
   * binding searches only under its own root, so the shared names do not clash.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView featureDesc;

  @androidx.annotation.NonNull
  public final android.widget.TextView featureTitle;

  @androidx.annotation.NonNull
  public final android.widget.ImageView firstFeatureImage;

  @androidx.annotation.NonNull
  public final android.widget.Button firstNextPage;

  private LayoutStartupFirstBinding(@androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView featureDesc,
      @androidx.annotation.NonNull android.widget.TextView featureTitle,
      @androidx.annotation.NonNull android.widget.ImageView firstFeatureImage,
      @androidx.annotation.NonNull android.widget.Button firstNextPage) {
    this.rootView = rootView;
    this.featureDesc = featureDesc;
    this.featureTitle = featureTitle;
    this.firstFeatureImage = firstFeatureImage;
    this.firstNextPage = firstNextPage;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutStartupFirstBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutStartupFirstBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent gives the page layout params from it, while attachToRoot false
    // keeps it detached; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.layout_startup_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutStartupFirstBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the break leaves the failing id behind for the
    // message.
    missingId: {
      id = R.id.featureDesc;
      TextView featureDesc = ViewBindings.findChildViewById(rootView, id);
      if (featureDesc == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.firstFeatureImage;
      ImageView firstFeatureImage = ViewBindings.findChildViewById(rootView, id);
      if (firstFeatureImage == null) {
        break missingId;
      }

      id = R.id.firstNextPage;
      // firstNextPage is typed as Button, so a view with this id of another class throws
      // ClassCastException instead of being reported as missing.
      Button firstNextPage = ViewBindings.findChildViewById(rootView, id);
      if (firstNextPage == null) {
        break missingId;
      }

      return new LayoutStartupFirstBinding((ConstraintLayout) rootView, featureDesc, featureTitle,
          firstFeatureImage, firstNextPage);
    }
    // Example: if featureTitle is absent, featureDesc is found, the block is left at the second
    // check, and the message names package:id/featureTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

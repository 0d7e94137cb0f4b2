/*
 * Binds layout_startup_fourth, a ConstraintLayout page with the same kinds of views as
 * LayoutStartupFirstBinding: a feature title, a description, an image and a next-page button. The
 * inflate overloads create the page. bind looks up featureDesc, featureTitle, fourthFeatureImage
 * and fourthNextPage in that order and builds the binding only when all four exist.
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

public final class LayoutStartupFourthBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView featureDesc;

  @androidx.annotation.NonNull
  public final android.widget.TextView featureTitle;

  /**
   * Only the image and button ids carry the fourth prefix. The title and description reuse the ids
   * featureDesc and featureTitle, which are found here only under this page's root.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView fourthFeatureImage;

  @androidx.annotation.NonNull
  public final android.widget.Button fourthNextPage;

  private LayoutStartupFourthBinding(@androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView featureDesc,
      @androidx.annotation.NonNull android.widget.TextView featureTitle,
      @androidx.annotation.NonNull android.widget.ImageView fourthFeatureImage,
      @androidx.annotation.NonNull android.widget.Button fourthNextPage) {
    this.rootView = rootView;
    this.featureDesc = featureDesc;
    this.featureTitle = featureTitle;
    this.fourthFeatureImage = fourthFeatureImage;
    this.fourthNextPage = fourthNextPage;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutStartupFourthBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutStartupFourthBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent passed here supplies layout params. attachToRoot is false, so the inflater
    // returns the page root itself, which bind then expects to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_startup_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutStartupFourthBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The labeled block lets every failed check share one error path, and id is the only state
    // carried out of it.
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

      id = R.id.fourthFeatureImage;
      ImageView fourthFeatureImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthFeatureImage == null) {
        break missingId;
      }

      id = R.id.fourthNextPage;
      // Looked up last, so it is reported as missing only when the three earlier children were all
      // found.
      Button fourthNextPage = ViewBindings.findChildViewById(rootView, id);
      if (fourthNextPage == null) {
        break missingId;
      }

      // All four locals are non-null here. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new LayoutStartupFourthBinding((ConstraintLayout) rootView, featureDesc, featureTitle,
          fourthFeatureImage, fourthNextPage);
    }
    // Example: with fourthFeatureImage absent, the message names package:id/fourthFeatureImage and
    // fourthNextPage is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

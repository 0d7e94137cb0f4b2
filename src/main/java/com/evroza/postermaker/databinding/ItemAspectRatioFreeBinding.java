/*
 * Binds the item_aspect_ratio_free layout, whose ConstraintLayout root holds a crop icon and crop
 * text. bind casts the root once and exposes it twice, as the private root and as
 * aspectRatioPreviewFree, then finds the two children by id. inflate only builds the view tree and
 * defers to bind.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class ItemAspectRatioFreeBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Refers to the same object that getRoot returns, so changes made through either reference apply
   * to one view.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout aspectRatioPreviewFree;

  @androidx.annotation.NonNull
  public final android.widget.ImageView cropImageIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView cropImageText;

  private ItemAspectRatioFreeBinding(@androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout aspectRatioPreviewFree,
      @androidx.annotation.NonNull android.widget.ImageView cropImageIcon,
      @androidx.annotation.NonNull android.widget.TextView cropImageText) {
    this.rootView = rootView;
    this.aspectRatioPreviewFree = aspectRatioPreviewFree;
    this.cropImageIcon = cropImageIcon;
    this.cropImageText = cropImageText;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemAspectRatioFreeBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemAspectRatioFreeBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used for layout params only; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_aspect_ratio_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any child lookup, so a root of another type throws ClassCastException
   * before the missing-view check can run.
   */
  @androidx.annotation.NonNull
  public static ItemAspectRatioFreeBinding bind(@androidx.annotation.NonNull View rootView) {
    // The root view is also exposed as aspectRatioPreviewFree.
    ConstraintLayout aspectRatioPreviewFree = (ConstraintLayout) rootView;
    int id;
    // cropImageIcon is looked up before cropImageText; the first one missing sets the id reported
    // below.
    missingId: {
      id = R.id.cropImageIcon;
      ImageView cropImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (cropImageIcon == null) {
        break missingId;
      }

      id = R.id.cropImageText;
      TextView cropImageText = ViewBindings.findChildViewById(rootView, id);
      if (cropImageText == null) {
        break missingId;
      }

      // The root is cast a second time here, giving the same object that aspectRatioPreviewFree
      // already holds.
      return new ItemAspectRatioFreeBinding((ConstraintLayout) rootView, aspectRatioPreviewFree,
          cropImageIcon, cropImageText);
    }
    // id still holds the failed lookup's id, which getResourceName turns into its package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the image confirmation layout: a selectedImage view, a backButton image, a cropAppBar
 * ConstraintLayout, and crop and OK buttons under a ConstraintLayout root. Callers inflate the
 * layout through either inflate overload or pass an existing view to bind. bind resolves the five
 * children by id in a fixed order and creates the holder only when all are present. The first
 * absent child stops the search and is reported by resource name in a NullPointerException. The
 * fields are final and set once by the private constructor.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class FragmentImageConfirmDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout cropAppBar;

  @NonNull
  public final Button cropButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ImageView selectedImage;

  /**
   * Arguments are stored as given; bind has already checked each one for null before calling.
   */
  private FragmentImageConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout cropAppBar,
      @NonNull Button cropButton, @NonNull Button okButton, @NonNull ImageView selectedImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cropAppBar = cropAppBar;
    this.cropButton = cropButton;
    this.okButton = okButton;
    this.selectedImage = selectedImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. addView below performs the attach and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageConfirmDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing child view for the error message.
    int id;
    // Each id assignment precedes its lookup, so on a break id names the view that was missing.
    // For example, if cropButton is absent, backButton and cropAppBar are found, id stays at
    // R.id.cropButton, and okButton and selectedImage are never searched.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cropAppBar;
      // cropAppBar is a container but is matched by id like any other descendant; finding it does
      // not stop the later lookups from searching inside it.
      ConstraintLayout cropAppBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cropAppBar == null) {
        break missingId;
      }

      id = R.id.cropButton;
      Button cropButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.selectedImage;
      ImageView selectedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      return new FragmentImageConfirmDialogBinding((ConstraintLayout) rootView, backButton,
          cropAppBar, cropButton, okButton, selectedImage);
    }
    // getResourceName maps the missing id to its package:type/entry name so the thrown message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds purchase_error_section to a holder of its root ConstraintLayout, two TextViews and the
 * tryNow ImageView. inflate reads the layout resource and calls bind. In bind, the errorContainer
 * field is taken from the root itself rather than looked up, and the other three children are
 * resolved by id. bind throws on the first child that is missing.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class PurchaseErrorSectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, so getRoot() and errorContainer refer to one view.
   */
  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView tryNow;

  /**
   * Private; only bind constructs it, after the three child lookups succeed.
   */
  private PurchaseErrorSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorDescription,
      @NonNull TextView errorMessage, @NonNull ImageView tryNow) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorDescription = errorDescription;
    this.errorMessage = errorMessage;
    this.tryNow = tryNow;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseErrorSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseErrorSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout root comes back; a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.purchase_error_section, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseErrorSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the error container.
      ConstraintLayout errorContainer = (ConstraintLayout) rootView;

      // Only these three ids can trigger the missing-view exception, because errorContainer comes
      // from the root with no lookup.
      id = R.id.errorDescription;
      TextView errorDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.tryNow;
      ImageView tryNow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tryNow == null) {
        break missingId;
      }

      // The root is cast twice, here and for errorContainer; both casts require a ConstraintLayout
      // root.
      return new PurchaseErrorSectionBinding((ConstraintLayout) rootView, errorContainer,
          errorDescription, errorMessage, tryNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing id in order, for example errorDescription if both it and tryNow
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

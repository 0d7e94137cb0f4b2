/*
 * Binds layout_startup_third to a typed holder of its root ConstraintLayout and four required
 * children, ending with the thirdNextPage Button. Callers either inflate, which reads the layout
 * resource and then calls bind, or call bind directly on an already inflated root. bind checks
 * each child id in turn and throws on the first absent view, so the fields are never null.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class LayoutStartupThirdBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featureDesc;

  @NonNull
  public final TextView featureTitle;

  @NonNull
  public final ImageView thirdFeatureImage;

  @NonNull
  public final Button thirdNextPage;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private LayoutStartupThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView featureDesc, @NonNull TextView featureTitle,
      @NonNull ImageView thirdFeatureImage, @NonNull Button thirdNextPage) {
    this.rootView = rootView;
    this.featureDesc = featureDesc;
    this.featureTitle = featureTitle;
    this.thirdFeatureImage = thirdFeatureImage;
    this.thirdNextPage = thirdNextPage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartupThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartupThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned View is the layout root; adding
    // it to the parent is left to the next step.
    View root = inflater.inflate(R.layout.layout_startup_third, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartupThirdBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left at the failing resource id for the
    // error message.
    missingId: {
      id = R.id.featureDesc;
      TextView featureDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (featureDesc == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      TextView featureTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.thirdFeatureImage;
      ImageView thirdFeatureImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdFeatureImage == null) {
        break missingId;
      }

      id = R.id.thirdNextPage;
      Button thirdNextPage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (thirdNextPage == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new LayoutStartupThirdBinding((ConstraintLayout) rootView, featureDesc, featureTitle,
          thirdFeatureImage, thirdNextPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If thirdFeatureImage and thirdNextPage were both missing, only thirdFeatureImage is
    // reported, because its lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

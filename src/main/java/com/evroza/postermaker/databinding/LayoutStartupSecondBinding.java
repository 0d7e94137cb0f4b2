/*
 * Binds layout_startup_second to a typed holder of its root ConstraintLayout and four children:
 * two TextViews, an ImageView and the secondNextPage Button. inflate creates the tree from the
 * layout resource and delegates to bind, which resolves each child by id in a fixed order and
 * throws on the first that is absent. Because of this, a returned instance never carries a null
 * view.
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

public final class LayoutStartupSecondBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featureDesc;

  @NonNull
  public final TextView featureTitle;

  @NonNull
  public final ImageView secondFeatureImage;

  @NonNull
  public final Button secondNextPage;

  /**
   * Private; only bind calls it, once all four views are resolved.
   */
  private LayoutStartupSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView featureDesc, @NonNull TextView featureTitle,
      @NonNull ImageView secondFeatureImage, @NonNull Button secondNextPage) {
    this.rootView = rootView;
    this.featureDesc = featureDesc;
    this.featureTitle = featureTitle;
    this.secondFeatureImage = secondFeatureImage;
    this.secondNextPage = secondNextPage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartupSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and no parent supplies
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartupSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the return value is the layout root; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_startup_second, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartupSecondBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every break lands after it with id still naming the view that was not found.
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

      id = R.id.secondFeatureImage;
      ImageView secondFeatureImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondFeatureImage == null) {
        break missingId;
      }

      id = R.id.secondNextPage;
      Button secondNextPage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondNextPage == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout and fails with ClassCastException
      // otherwise.
      return new LayoutStartupSecondBinding((ConstraintLayout) rootView, featureDesc, featureTitle,
          secondFeatureImage, secondNextPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message follows lookup order: with featureTitle and secondNextPage both missing, it
    // names featureTitle because that id is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

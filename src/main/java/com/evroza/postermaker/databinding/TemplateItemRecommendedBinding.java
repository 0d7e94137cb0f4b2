/*
 * Gives typed access to the three ImageViews of the template_item_recommended layout, with the
 * same field names and types as TemplateItemBinding but as a separate type bound to a different
 * layout. inflate creates the layout and passes its root to bind, which builds the binding only
 * after finding every view by ID.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class TemplateItemRecommendedBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to ConstraintLayout, so a top element of any
   * other type makes binding throw.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView proLabel;

  @NonNull
  public final ImageView videoLabel;

  private TemplateItemRecommendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ImageView proLabel, @NonNull ImageView videoLabel) {
    this.rootView = rootView;
    this.image = image;
    this.proLabel = proLabel;
    this.videoLabel = videoLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root that bind expects. Any
    // parent given only shapes its layout params.
    View root = inflater.inflate(R.layout.template_item_recommended, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, since parent is not checked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemRecommendedBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // The first lookup that returns null leaves its ID in id and skips the constructor. For
    // example, a missing image view is reported on its own even when proLabel and videoLabel are
    // also absent.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.proLabel;
      ImageView proLabel = ViewBindings.findChildViewById(rootView, id);
      if (proLabel == null) {
        break missingId;
      }

      id = R.id.videoLabel;
      ImageView videoLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoLabel == null) {
        break missingId;
      }

      // All three arguments are ImageViews, so reordering them would compile but bind the wrong
      // fields.
      return new TemplateItemRecommendedBinding((ConstraintLayout) rootView, image, proLabel,
          videoLabel);
    }
    // Maps the ID that failed to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

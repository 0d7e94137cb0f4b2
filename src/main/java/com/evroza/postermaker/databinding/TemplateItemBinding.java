/*
 * Gives typed access to the three ImageViews of the template_item layout. The inflate overloads
 * create the layout and pass its root to bind, which looks each view up by ID and constructs the
 * binding only when all three are found.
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

public final class TemplateItemBinding implements ViewBinding {
  /**
   * Exposed by getRoot. bind casts the root to ConstraintLayout, which throws if the layout's top
   * element is another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView proLabel;

  @NonNull
  public final ImageView videoLabel;

  private TemplateItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView proLabel, @NonNull ImageView videoLabel) {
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
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, reaches bind; a parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.template_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because it is used here unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // A miss breaks out with its ID still in id. For example, if proLabel is missing, the message
    // names proLabel and videoLabel is never searched.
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

      // All three arguments are ImageViews, so their order alone decides which field gets which
      // view.
      return new TemplateItemBinding((ConstraintLayout) rootView, image, proLabel, videoLabel);
    }
    // Gives the exception a readable resource name instead of a raw ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the three views of the templateitem_new layout: two ImageViews and a
 * TextView. Either inflate overload creates the layout and passes its root to bind, which finds
 * each view by ID and constructs the binding only when all three are present. Fields are final and
 * assigned once by the private constructor.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class TemplateitemNewBinding implements ViewBinding {
  /**
   * Exposed by getRoot. bind casts the root to ConstraintLayout, which throws if the layout's top
   * element has another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView createImage;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView9;

  private TemplateitemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView createImage, @NonNull ImageView imageView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.createImage = createImage;
    this.imageView8 = imageView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateitemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateitemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached hands bind the layout root instead of the parent; a supplied parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.templateitem_new, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because parent is used here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateitemNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // A missing view breaks out with its ID in id and skips the constructor. For example, if
    // imageView8 is absent, the message names it and textView9 is not searched.
    missingId: {
      id = R.id.createImage;
      ImageView createImage = ViewBindings.findChildViewById(rootView, id);
      if (createImage == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // createImage and imageView8 are both ImageViews, so their positions must match the
      // constructor's parameter order.
      return new TemplateitemNewBinding((ConstraintLayout) rootView, createImage, imageView8,
          textView9);
    }
    // Converts the ID that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

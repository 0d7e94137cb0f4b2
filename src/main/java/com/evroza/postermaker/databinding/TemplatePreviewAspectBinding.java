/*
 * Gives typed access to the two views of the template_preview_aspect layout: an ImageView and a
 * TextView. The inflate overloads create the layout and pass its root to bind, which finds both
 * views by ID and returns a binding only when both exist.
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

public final class TemplatePreviewAspectBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the root to ConstraintLayout, which throws if the layout's
   * top element is of another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView menuName;

  private TemplatePreviewAspectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuImage, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.menuImage = menuImage;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePreviewAspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePreviewAspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root rather than the parent; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.template_preview_aspect, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePreviewAspectBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // The views are found by the IDs menu_image and menu_name and stored as menuImage and
    // menuName. If menu_image is missing, the break leaves its ID in id and menu_name is never
    // searched.
    missingId: {
      id = R.id.menu_image;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      return new TemplatePreviewAspectBinding((ConstraintLayout) rootView, menuImage, menuName);
    }
    // Names the missing view by resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

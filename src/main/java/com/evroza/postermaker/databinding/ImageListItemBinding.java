/*
 * Binds the image_list_item layout, whose LinearLayout root holds an image name TextView and a
 * list ImageView. The inflate overloads create the row and delegate to bind, which resolves both
 * children by id and builds the instance. getRoot returns the LinearLayout for use as the row
 * view.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evroza.postermaker.R;

public final class ImageListItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView imageName;

  @androidx.annotation.NonNull
  public final android.widget.ImageView listImage;

  private ImageListItemBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView imageName,
      @androidx.annotation.NonNull android.widget.ImageView listImage) {
    this.rootView = rootView;
    this.imageName = imageName;
    this.listImage = listImage;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ImageListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImageListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned root is the inflated LinearLayout itself
    // rather than parent. Attaching, when asked for, is a separate addView on a parent that must
    // then be non-null.
    View root = inflater.inflate(R.layout.image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ImageListItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // imageName is searched first, so if both children are missing the message names imageName.
    missingId: {
      id = R.id.imageName;
      TextView imageName = ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      id = R.id.listImage;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; any other root type throws ClassCastException.
      return new ImageListItemBinding((LinearLayout) rootView, imageName, listImage);
    }
    // Reached only through a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

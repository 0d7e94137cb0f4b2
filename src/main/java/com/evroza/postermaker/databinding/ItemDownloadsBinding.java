/*
 * Binds the item_downloads layout, a LinearLayout with a file name TextView and a preview
 * ImageView. inflate delegates to bind, which resolves both children and builds the instance, or
 * throws a NullPointerException naming the first missing id.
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

public final class ItemDownloadsBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView fileName;

  @androidx.annotation.NonNull
  public final android.widget.ImageView previewImage;

  private ItemDownloadsBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView fileName,
      @androidx.annotation.NonNull android.widget.ImageView previewImage) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.previewImage = previewImage;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemDownloadsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemDownloadsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens only through addView when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemDownloadsBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // fileName is checked first and previewImage second, so if both are absent only fileName is
    // reported.
    missingId: {
      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and fails with ClassCastException otherwise.
      return new ItemDownloadsBinding((LinearLayout) rootView, fileName, previewImage);
    }
    // Example: with previewImage missing, id equals R.id.previewImage and the message ends in
    // package:id/previewImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

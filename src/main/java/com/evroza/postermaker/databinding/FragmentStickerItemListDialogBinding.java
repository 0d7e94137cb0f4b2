/*
 * Binds the sticker item list dialog layout, giving typed access to backButton and
 * stickerPackageRecycler under a ConstraintLayout root. inflate builds the tree and calls bind,
 * which requires both children and throws otherwise.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class FragmentStickerItemListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView stickerPackageRecycler;

  private FragmentStickerItemListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RecyclerView stickerPackageRecycler) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.stickerPackageRecycler = stickerPackageRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerItemListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and no attachment, so the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerItemListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout's own root rather than the
    // parent. The flag is applied by addView below, which throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_sticker_item_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerItemListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share one failure path: break carries the last tried id to the throw. So a
    // missing backButton is reported before stickerPackageRecycler is even searched.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.stickerPackageRecycler;
      RecyclerView stickerPackageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackageRecycler == null) {
        break missingId;
      }

      return new FragmentStickerItemListDialogBinding((ConstraintLayout) rootView, backButton,
          stickerPackageRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

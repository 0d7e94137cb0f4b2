/*
 * Binds the sticker package list dialog layout: backButton, stickerPackageProAd and
 * stickerPackageRecycler inside a ConstraintLayout root. The inflate overloads delegate to bind
 * after inflation. bind checks the three children in that order and returns a binding only when
 * all are present.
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

public final class FragmentStickerPackageListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView stickerPackageProAd;

  @NonNull
  public final RecyclerView stickerPackageRecycler;

  private FragmentStickerPackageListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView stickerPackageProAd,
      @NonNull RecyclerView stickerPackageRecycler) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.stickerPackageProAd = stickerPackageProAd;
    this.stickerPackageRecycler = stickerPackageRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerPackageListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerPackageListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, this returns the layout's own root. Attaching to parent happens only when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_sticker_package_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerPackageListDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read only after a break, so the exception reports
    // the first absent view. With stickerPackageProAd missing, the message ends in
    // id/stickerPackageProAd and stickerPackageRecycler is never searched.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.stickerPackageProAd;
      ImageView stickerPackageProAd = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackageProAd == null) {
        break missingId;
      }

      id = R.id.stickerPackageRecycler;
      RecyclerView stickerPackageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackageRecycler == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups. A wrong root type
      // therefore surfaces as ClassCastException rather than as the missing-view exception.
      return new FragmentStickerPackageListDialogBinding((ConstraintLayout) rootView, backButton,
          stickerPackageProAd, stickerPackageRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_text_effect_list_dialog layout to a ConstraintLayout root, a back ImageView
 * and a RecyclerView named stickerPackageRecycler. inflate produces the tree and always finishes
 * in bind. bind looks up the two children by id and builds the binding only if both exist. The
 * fields are final and reflect the views that were present when bind ran.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public final class FragmentTextEffectListDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView stickerPackageRecycler;

  private FragmentTextEffectListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RecyclerView stickerPackageRecycler) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.stickerPackageRecycler = stickerPackageRecycler;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Root view typed as a plain View.
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static FragmentTextEffectListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and no container-generated layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextEffectListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation. Attaching happens in addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_text_effect_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextEffectListDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.stickerPackageRecycler;
      RecyclerView stickerPackageRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stickerPackageRecycler == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentTextEffectListDialogBinding((ConstraintLayout) rootView, backButton,
          stickerPackageRecycler);
    }
    // If backButton is absent, id is still R.id.backButton here and the RecyclerView lookup never
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

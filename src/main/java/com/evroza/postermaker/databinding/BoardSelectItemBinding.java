/*
 * Binds one board_select_item row. inflate creates it, and bind finds the board name text and the
 * boardselected image, then uses the root itself as languageContainer. A failed lookup throws a
 * NullPointerException naming the missing id, so a binding exists only when both children were
 * found.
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

public final class BoardSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boardName;

  @NonNull
  public final ImageView boardselected;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout languageContainer;

  private BoardSelectItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView boardName,
      @NonNull ImageView boardselected, @NonNull ConstraintLayout languageContainer) {
    this.rootView = rootView;
    this.boardName = boardName;
    this.boardselected = boardselected;
    this.languageContainer = languageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the row itself. parent, if given, supplies its layout params.
    View root = inflater.inflate(R.layout.board_select_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardSelectItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // board_name is checked before boardselected, so it is the one reported when both are missing.
    missingId: {
      id = R.id.board_name;
      TextView boardName = ViewBindings.findChildViewById(rootView, id);
      if (boardName == null) {
        break missingId;
      }

      id = R.id.boardselected;
      ImageView boardselected = ViewBindings.findChildViewById(rootView, id);
      if (boardselected == null) {
        break missingId;
      }

      // This is the root itself, cast directly, so it needs no lookup or null check. A root of
      // another type fails with a ClassCastException.
      ConstraintLayout languageContainer = (ConstraintLayout) rootView;

      return new BoardSelectItemBinding((ConstraintLayout) rootView, boardName, boardselected,
          languageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

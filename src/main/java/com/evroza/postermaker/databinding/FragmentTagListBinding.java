/*
 * Binds the tag list layout: a backBar group with backButton, an AppCompat SearchView searchBox
 * and the tagRecycler list, all under a ConstraintLayout root. Either inflate overload builds the
 * tree and passes it to bind. bind verifies the four children in that order before constructing
 * the binding.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class FragmentTagListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backBar;

  @NonNull
  public final ImageView backButton;

  /**
   * The type is androidx.appcompat.widget.SearchView. The layout's view must be that class rather
   * than the platform SearchView, or assigning the result of findChildViewById throws
   * ClassCastException.
   */
  @NonNull
  public final SearchView searchBox;

  @NonNull
  public final RecyclerView tagRecycler;

  private FragmentTagListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backBar, @NonNull ImageView backButton,
      @NonNull SearchView searchBox, @NonNull RecyclerView tagRecycler) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.backButton = backButton;
    this.searchBox = searchBox;
    this.tagRecycler = tagRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root itself and the parent only shapes its
    // layout params. addView attaches it when asked and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagListBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks to the throw with id still set to it. So with backBar present and
    // searchBox absent, the message names id/searchBox and tagRecycler is skipped.
    missingId: {
      id = R.id.backBar;
      ConstraintLayout backBar = ViewBindings.findChildViewById(rootView, id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.searchBox;
      SearchView searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.tagRecycler;
      RecyclerView tagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagRecycler == null) {
        break missingId;
      }

      return new FragmentTagListBinding((ConstraintLayout) rootView, backBar, backButton, searchBox,
          tagRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

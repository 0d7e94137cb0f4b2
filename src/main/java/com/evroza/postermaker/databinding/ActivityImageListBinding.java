/*
 * View binding for activity_image_list. It exposes the toolbar with its title and back image, the
 * RecyclerView, and an empty-state block with an add button. bind looks up each required child by
 * id in turn and stops at the first one missing, throwing a NullPointerException that names it.
 * The constructor only stores the views, and inflate creates the view tree and then delegates to
 * bind.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public final class ActivityImageListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Not a child view: bind sets it to the root itself, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final RecyclerView imageListRecycler;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final ConstraintLayout noItems;

  @NonNull
  public final ImageButton noListAdd;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which checks each looked-up view first.
   */
  private ActivityImageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout frameLayout2, @NonNull RecyclerView imageListRecycler,
      @NonNull Toolbar myToolbar, @NonNull ConstraintLayout noItems,
      @NonNull ImageButton noListAdd, @NonNull TextView textView2,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.frameLayout2 = frameLayout2;
    this.imageListRecycler = imageListRecycler;
    this.myToolbar = myToolbar;
    this.noItems = noItems;
    this.noListAdd = noListAdd;
    this.textView2 = textView2;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The view is added when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. For example, a layout without R.id.noItems fails after back, imageListRecycler and
    // my_toolbar were found, and the message names noItems.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // No lookup here: the root is used as frameLayout2, so this step cannot fail.
      ConstraintLayout frameLayout2 = (ConstraintLayout) rootView;

      id = R.id.imageListRecycler;
      RecyclerView imageListRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imageListRecycler == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.noItems;
      ConstraintLayout noItems = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      id = R.id.noListAdd;
      ImageButton noListAdd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (noListAdd == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // toolbar_title is the last check; reaching the return means all seven looked-up children
      // were found.
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityImageListBinding((ConstraintLayout) rootView, back, frameLayout2,
          imageListRecycler, myToolbar, noItems, noListAdd, textView2, toolbarTitle);
    }
    // getResourceName turns the integer id into its package:type/name form for the message, and it
    // throws if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}

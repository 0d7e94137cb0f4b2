/*
 * Gives typed access to the help_sub_item layout's root and its two TextViews, title and
 * helpContent. inflate builds the tree, optionally adds it to a parent, and hands it to bind. bind
 * finds each child by ID in a fixed order and builds the binding only when every one is present.
 * Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evroza.postermaker.R;

public final class HelpSubItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView helpContent;

  @NonNull
  public final TextView title;

  private HelpSubItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView helpContent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.helpContent = helpContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout root rather than parent,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.help_sub_item, parent, false);
    // A true flag needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpSubItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run help_content then title; if help_content is found and title is not, id holds
    // R.id.title when the block is left, so the message names title.
    missingId: {
      id = R.id.help_content;
      TextView helpContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helpContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HelpSubItemBinding((ConstraintLayout) rootView, helpContent, title);
    }
    // getResourceName returns the full package:type/entry name, so the text reads like "Missing
    // required view with ID: <package>:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

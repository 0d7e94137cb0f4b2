/*
 * Binds the simple home layout: two RecyclerViews, homeMenuList and templatesRecycler, plus a
 * refreshLayout group holding refreshButton and refreshLabel, all under a ConstraintLayout root.
 * The inflate overloads build the tree and pass it to bind. bind resolves the five children by id
 * in a fixed order and either returns a fully populated binding or throws, naming the first one
 * not found. bind may also wrap a tree inflated elsewhere.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class FragmentSimpleHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeMenuList;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final TextView refreshLabel;

  @NonNull
  public final ConstraintLayout refreshLayout;

  @NonNull
  public final RecyclerView templatesRecycler;

  private FragmentSimpleHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeMenuList, @NonNull TextView refreshButton,
      @NonNull TextView refreshLabel, @NonNull ConstraintLayout refreshLayout,
      @NonNull RecyclerView templatesRecycler) {
    this.rootView = rootView;
    this.homeMenuList = homeMenuList;
    this.refreshButton = refreshButton;
    this.refreshLabel = refreshLabel;
    this.refreshLayout = refreshLayout;
    this.templatesRecycler = templatesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens in the check below, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_simple_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order homeMenuList, refreshButton, refreshLabel, refreshLayout,
    // templatesRecycler, and id tracks the current one. So if both refreshLabel and
    // templatesRecycler are missing, the message names only refreshLabel.
    missingId: {
      id = R.id.homeMenuList;
      RecyclerView homeMenuList = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuList == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshLabel;
      TextView refreshLabel = ViewBindings.findChildViewById(rootView, id);
      if (refreshLabel == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      ConstraintLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.templatesRecycler;
      RecyclerView templatesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (templatesRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, and this only
      // happens after all five lookups have succeeded.
      return new FragmentSimpleHomeBinding((ConstraintLayout) rootView, homeMenuList, refreshButton,
          refreshLabel, refreshLayout, templatesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the content_redesigned_home layout: a ConstraintLayout root holding a fragment container,
 * a Material Components TabLayout, and a top banner made of a layout, a title and an action text.
 * inflate adds the root to a parent only when asked and always hands it to bind. bind resolves the
 * five ids in declaration order and throws on the first absent one. So either every field is set
 * or no binding is returned.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.evroza.postermaker.R;

public final class ContentRedesignedHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView topBannerAction;

  @NonNull
  public final ConstraintLayout topBannerLayout;

  @NonNull
  public final TextView topBannerTitle;

  /**
   * Typed as the Material TabLayout, so the view with this id must be that class or a subclass of
   * it.
   */
  @NonNull
  public final TabLayout viewpagertab;

  private ContentRedesignedHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView topBannerAction,
      @NonNull ConstraintLayout topBannerLayout, @NonNull TextView topBannerTitle,
      @NonNull TabLayout viewpagertab) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.topBannerAction = topBannerAction;
    this.topBannerLayout = topBannerLayout;
    this.topBannerTitle = topBannerTitle;
    this.viewpagertab = viewpagertab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRedesignedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRedesignedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams for that parent while keeping
    // the returned view the layout root itself.
    View root = inflater.inflate(R.layout.content_redesigned_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRedesignedHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.topBannerAction;
      TextView topBannerAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topBannerAction == null) {
        break missingId;
      }

      // topBannerLayout and the two banner texts are each found from the root, so the texts need
      // not be direct children of the banner layout for bind to succeed.
      id = R.id.topBannerLayout;
      ConstraintLayout topBannerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBannerLayout == null) {
        break missingId;
      }

      id = R.id.topBannerTitle;
      TextView topBannerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topBannerTitle == null) {
        break missingId;
      }

      id = R.id.viewpagertab;
      TabLayout viewpagertab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewpagertab == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, matching the type getRoot returns.
      return new ContentRedesignedHomeBinding((ConstraintLayout) rootView, fragmentContainer,
          topBannerAction, topBannerLayout, topBannerTitle, viewpagertab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

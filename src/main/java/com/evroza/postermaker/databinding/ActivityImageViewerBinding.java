/*
 * View binding for activity_image_viewer, with a FrameLayout root holding a ViewPager and a
 * Toolbar. bind looks up both children by id, imageViewer first, and throws a NullPointerException
 * naming the first one missing. inflate builds the views and delegates to bind.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.evroza.postermaker.R;

public final class ActivityImageViewerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager imageViewer;

  @NonNull
  public final Toolbar myToolbar;

  private ActivityImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager imageViewer, @NonNull Toolbar myToolbar) {
    this.rootView = rootView;
    this.imageViewer = imageViewer;
    this.myToolbar = myToolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added to it after
    // inflating.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If neither child exists, the message names imageViewer, since the search stops at the
      // first miss.
      id = R.id.imageViewer;
      ViewPager imageViewer = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (imageViewer == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityImageViewerBinding((FrameLayout) rootView, imageViewer, myToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}

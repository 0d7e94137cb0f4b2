/*
 * Binds the fragment_web_view layout: a ConstraintLayout root with a FrameLayout loadingView and a
 * WebView webViewFragment. inflate builds the tree and always passes it to bind, which looks up
 * both children by id and builds the binding only when both exist. The WebView is only stored,
 * with no settings applied here.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class FragmentWebViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final WebView webViewFragment;

  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadingView, @NonNull WebView webViewFragment) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.webViewFragment = webViewFragment;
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
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by inflate, so parent must be non-null when
    // it is true.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The layout id is loading_view, which is the name an error reports if the FrameLayout is
      // missing.
      id = R.id.loading_view;
      FrameLayout loadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.webViewFragment;
      WebView webViewFragment = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webViewFragment == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a ConstraintLayout.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, loadingView, webViewFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated download-success layout and exposes its ConstraintLayout root plus seven
 * child views as final fields, so callers reach them without repeated lookups. Callers start with
 * either inflate overload, which inflates the layout and hands the root to bind, or call bind
 * directly on a view that is already inflated. bind looks up each child by id in a fixed order and
 * builds the holder only when all seven are found. Otherwise it throws, naming the first absent
 * id. The fields are assigned once in the private constructor and never change.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evroza.postermaker.R;

public final class FragmentDownloadSuccessBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView closeDownload;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Button viewDownload;

  /**
   * Private, so instances come only from bind after every view has been found; the arguments are
   * stored as given.
   */
  private FragmentDownloadSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView closeDownload,
      @NonNull ImageView imageView10, @NonNull LinearLayout share, @NonNull TextView textView,
      @NonNull TextView textView4, @NonNull Button viewDownload) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.closeDownload = closeDownload;
    this.imageView10 = imageView10;
    this.share = share;
    this.textView = textView;
    this.textView4 = textView4;
    this.viewDownload = viewDownload;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent without attaching, so the returned root is the layout's own root and attaching
    // happens only through addView below. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_download_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadSuccessBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing child view for the error message.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id at the view
    // that was not found. For example, if the share view is absent, the first three lookups
    // succeed, id holds R.id.share, and the message names that resource.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.closeDownload;
      ImageView closeDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeDownload == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.viewDownload;
      Button viewDownload = (Button) ViewBindings.findChildViewById(rootView, id);
      if (viewDownload == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDownloadSuccessBinding((ConstraintLayout) rootView, animationView,
          closeDownload, imageView10, share, textView, textView4, viewDownload);
    }
    // Only reached through a break, so id is the first missing view's id; getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

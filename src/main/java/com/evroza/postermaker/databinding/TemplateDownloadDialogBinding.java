/*
 * Gives typed access to the four views of the template_download_dialog layout: a Button, a
 * ProgressBar and two TextViews. inflate creates the layout and delegates to bind, and bind finds
 * each view by ID and builds an instance only when all four exist. A view that cannot be found
 * raises a NullPointerException that names it.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class TemplateDownloadDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, which throws if the layout's top
   * element has another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button downloadcancel;

  @NonNull
  public final ProgressBar downloadprogess;

  @NonNull
  public final TextView downloadprogrestext;

  @NonNull
  public final TextView textView5;

  private TemplateDownloadDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button downloadcancel, @NonNull ProgressBar downloadprogess,
      @NonNull TextView downloadprogrestext, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.downloadcancel = downloadcancel;
    this.downloadprogess = downloadprogess;
    this.downloadprogrestext = downloadprogrestext;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false keeps the returned view as the layout root that bind needs, while a
    // supplied parent still provides layout params.
    View root = inflater.inflate(R.layout.template_download_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDownloadDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Each null lookup leaves its ID in id and jumps past the constructor. For example, if
    // downloadprogess is absent, the message names it, and downloadprogrestext and textView5 are
    // not searched.
    missingId: {
      id = R.id.downloadcancel;
      Button downloadcancel = ViewBindings.findChildViewById(rootView, id);
      if (downloadcancel == null) {
        break missingId;
      }

      id = R.id.downloadprogess;
      ProgressBar downloadprogess = ViewBindings.findChildViewById(rootView, id);
      if (downloadprogess == null) {
        break missingId;
      }

      id = R.id.downloadprogrestext;
      TextView downloadprogrestext = ViewBindings.findChildViewById(rootView, id);
      if (downloadprogrestext == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Three of the four arguments are distinct view types, but downloadprogrestext and textView5
      // are both TextViews and must keep their order.
      return new TemplateDownloadDialogBinding((ConstraintLayout) rootView, downloadcancel,
          downloadprogess, downloadprogrestext, textView5);
    }
    // Turns the ID that failed into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

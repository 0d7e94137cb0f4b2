/*
 * View binding for the activity_editor layout. inflate builds the view tree, and bind looks up the
 * required child and returns an object holding the ConstraintLayout root and the editorHolder
 * FrameLayout. bind throws if the child is absent, so a binding never holds a null view.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class ActivityEditorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout editorHolder;

  private ActivityEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout editorHolder) {
    this.rootView = rootView;
    this.editorHolder = editorHolder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the layout params come from parent without adding the
    // view to it. The view is added afterwards only when asked, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path, with id still
    // naming the missing view.
    missingId: {
      id = R.id.editorHolder;
      FrameLayout editorHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (editorHolder == null) {
        break missingId;
      }

      return new ActivityEditorBinding((ConstraintLayout) rootView, editorHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}

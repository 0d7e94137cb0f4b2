/*
 * Gives typed access to the views of the activity_photo_edit_new layout. It follows the same
 * inflate-then-bind path as the photo edit binding: inflate creates the tree, and bind looks up
 * fifteen required views under the root in a fixed order, throwing with the name of the first
 * missing id. Compared with that binding, it has auto and manual clear buttons instead of the
 * erase, magic cut and magic wand groups and their images. It has no back or pleaseWait views,
 * types loadingModal as FrameLayout and types zoomButton as Button.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.evroza.postermaker.R;
import com.evroza.postermaker.ui.view.bg.DrawView;

public final class ActivityPhotoEditNewBinding implements ViewBinding {
  @NonNull
  public final Button autoClearButton;

  @NonNull
  public final Button done;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final FrameLayout drawViewLayout;

  @NonNull
  public final GestureFrameLayout gestureView;

  /**
   * A FrameLayout in this layout. bind throws ClassCastException if the entry with this id is
   * inflated as another class, such as the ConstraintLayout used by activity_photo_edit.
   */
  @NonNull
  public final FrameLayout loadingModal;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final Button manualClearButton;

  @NonNull
  public final LinearLayout manualClearSettingsLayout;

  @NonNull
  public final Toolbar photoEditToolbar;

  @NonNull
  public final Button redo;

  @NonNull
  public final SeekBar strokeBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button undo;

  /**
   * A Button here, where activity_photo_edit types zoom_button as an ImageView. Callers that set
   * images or click handlers must match the type of the screen in use.
   */
  @NonNull
  public final Button zoomButton;

  /**
   * The parameters follow the order in which bind looks the views up. Several neighbours share a
   * type, such as the Button parameters, so passing two of them in swapped order would still
   * compile and would store them in the wrong fields.
   */
  private ActivityPhotoEditNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button autoClearButton, @NonNull Button done, @NonNull DrawView drawView,
      @NonNull FrameLayout drawViewLayout, @NonNull GestureFrameLayout gestureView,
      @NonNull FrameLayout loadingModal, @NonNull ProgressBar loadingView,
      @NonNull Button manualClearButton, @NonNull LinearLayout manualClearSettingsLayout,
      @NonNull Toolbar photoEditToolbar, @NonNull Button redo, @NonNull SeekBar strokeBar,
      @NonNull TextView textView, @NonNull Button undo, @NonNull Button zoomButton) {
    this.rootView = rootView;
    this.autoClearButton = autoClearButton;
    this.done = done;
    this.drawView = drawView;
    this.drawViewLayout = drawViewLayout;
    this.gestureView = gestureView;
    this.loadingModal = loadingModal;
    this.loadingView = loadingView;
    this.manualClearButton = manualClearButton;
    this.manualClearSettingsLayout = manualClearSettingsLayout;
    this.photoEditToolbar = photoEditToolbar;
    this.redo = redo;
    this.strokeBar = strokeBar;
    this.textView = textView;
    this.undo = undo;
    this.zoomButton = zoomButton;
  }

  /**
   * Private and reachable only through getRoot. It is the view bind received, narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no
    // LayoutParams from a container.
    return ActivityPhotoEditNewBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its LayoutParams. The next step attaches it
    // by hand, so the value passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.activity_photo_edit_new, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return ActivityPhotoEditNewBinding.bind(root);
  }

  @NonNull
  public static ActivityPhotoEditNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: a layout lacking auto_clear_button stops at the first check, so id still holds
    // R.id.auto_clear_button and none of the other fourteen views are looked up.
    missingId: {
      id = R.id.auto_clear_button;
      // An unchecked generic cast happens on assignment, so an id inflated as a non-Button throws
      // ClassCastException here, not the missing-view error.
      Button autoClearButton = ViewBindings.findChildViewById(rootView, id);
      if (autoClearButton == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.drawView;
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.drawViewLayout;
      FrameLayout drawViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawViewLayout == null) {
        break missingId;
      }

      id = R.id.gestureView;
      GestureFrameLayout gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.loadingModal;
      FrameLayout loadingModal = ViewBindings.findChildViewById(rootView, id);
      if (loadingModal == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.manual_clear_button;
      Button manualClearButton = ViewBindings.findChildViewById(rootView, id);
      if (manualClearButton == null) {
        break missingId;
      }

      id = R.id.manual_clear_settings_layout;
      LinearLayout manualClearSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualClearSettingsLayout == null) {
        break missingId;
      }

      id = R.id.photo_edit_toolbar;
      Toolbar photoEditToolbar = ViewBindings.findChildViewById(rootView, id);
      if (photoEditToolbar == null) {
        break missingId;
      }

      id = R.id.redo;
      Button redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.strokeBar;
      SeekBar strokeBar = ViewBindings.findChildViewById(rootView, id);
      if (strokeBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.undo;
      Button undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.zoom_button;
      Button zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      // Needs a LinearLayout root. Any other top element passes all lookups and then throws
      // ClassCastException at this cast.
      return new ActivityPhotoEditNewBinding((LinearLayout) rootView, autoClearButton, done,
          drawView, drawViewLayout, gestureView, loadingModal, loadingView, manualClearButton,
          manualClearSettingsLayout, photoEditToolbar, redo, strokeBar, textView, undo, zoomButton);
    }
    // Only the break paths reach this point. The resource name of the last id tried becomes the
    // text of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

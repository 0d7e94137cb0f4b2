/*
 * Gives typed access to the views of the activity_photo_edit layout, so callers need no repeated
 * id lookups. A caller either calls an inflate method, which builds the view tree and hands it to
 * bind, or calls bind on a tree that is already inflated. bind looks up every required view under
 * the root in a fixed order. It either builds an instance holding all of them or throws, naming
 * the first id it could not find. Every field is final and set once by the private constructor, so
 * an instance never changes after bind returns it.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.evroza.postermaker.R;
import com.evroza.postermaker.ui.view.bg.DrawView;

/**
 * The constructor is private, so bind is the only way to get an instance, and any instance holds
 * all twenty-one named views plus the root.
 */
public final class ActivityPhotoEditBinding implements ViewBinding {
  @NonNull
  public final Button back;

  @NonNull
  public final Button done;

  /**
   * The type is the app's own DrawView class. bind assigns it through an unchecked generic cast,
   * so a layout entry with this id inflated as another class throws ClassCastException there.
   */
  @NonNull
  public final DrawView drawView;

  @NonNull
  public final FrameLayout drawViewLayout;

  @NonNull
  public final LinearLayout erase;

  @NonNull
  public final ImageView eraseImage;

  @NonNull
  public final GestureFrameLayout gestureView;

  /**
   * This is a ConstraintLayout here, while the activity_photo_edit_new binding types its
   * loadingModal as a FrameLayout. Code that handles both screens can rely only on their common
   * ViewGroup type.
   */
  @NonNull
  public final ConstraintLayout loadingModal;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout magiccut;

  @NonNull
  public final ImageView magiccutImage;

  @NonNull
  public final LinearLayout magicwand;

  @NonNull
  public final ImageView magicwandImage;

  @NonNull
  public final LinearLayout manualClearSettingsLayout;

  @NonNull
  public final Toolbar photoEditToolbar;

  @NonNull
  public final TextView pleaseWait;

  @NonNull
  public final Button redo;

  @NonNull
  public final SeekBar strokeBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button undo;

  @NonNull
  public final ImageView zoomButton;

  /**
   * Stores the references exactly as bind passes them, with no checks of its own. The non-null
   * promise rests on bind having tested each lookup before calling.
   */
  private ActivityPhotoEditBinding(@NonNull LinearLayout rootView, @NonNull Button back,
      @NonNull Button done, @NonNull DrawView drawView, @NonNull FrameLayout drawViewLayout,
      @NonNull LinearLayout erase, @NonNull ImageView eraseImage,
      @NonNull GestureFrameLayout gestureView, @NonNull ConstraintLayout loadingModal,
      @NonNull ProgressBar loadingView, @NonNull LinearLayout magiccut,
      @NonNull ImageView magiccutImage, @NonNull LinearLayout magicwand,
      @NonNull ImageView magicwandImage, @NonNull LinearLayout manualClearSettingsLayout,
      @NonNull Toolbar photoEditToolbar, @NonNull TextView pleaseWait, @NonNull Button redo,
      @NonNull SeekBar strokeBar, @NonNull TextView textView, @NonNull Button undo,
      @NonNull ImageView zoomButton) {
    this.rootView = rootView;
    this.back = back;
    this.done = done;
    this.drawView = drawView;
    this.drawViewLayout = drawViewLayout;
    this.erase = erase;
    this.eraseImage = eraseImage;
    this.gestureView = gestureView;
    this.loadingModal = loadingModal;
    this.loadingView = loadingView;
    this.magiccut = magiccut;
    this.magiccutImage = magiccutImage;
    this.magicwand = magicwand;
    this.magicwandImage = magicwandImage;
    this.manualClearSettingsLayout = manualClearSettingsLayout;
    this.photoEditToolbar = photoEditToolbar;
    this.pleaseWait = pleaseWait;
    this.redo = redo;
    this.strokeBar = strokeBar;
    this.textView = textView;
    this.undo = undo;
    this.zoomButton = zoomButton;
  }

  /**
   * This field is declared after the constructor, which Java allows. The constructor still assigns
   * it like the other final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object bind received, only narrowed to LinearLayout, so it is the top view of
    // the inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into
    // LayoutParams for any container, and nothing is attached.
    return ActivityPhotoEditBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so its LayoutParams type is used for the root, but attachToRoot is false.
    // The root is attached by hand below, so bind always gets the inflated view and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_photo_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return ActivityPhotoEditBinding.bind(root);
  }

  @NonNull
  public static ActivityPhotoEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if back, done, drawView and drawViewLayout are found but erase is not, id holds
    // R.id.erase at the break, and the remaining sixteen lookups are skipped.
    missingId: {
      id = R.id.back;
      // The lookup result is assigned through an unchecked generic cast. An id that exists with
      // the wrong view class throws ClassCastException here, not the missing-view error below.
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.erase;
      LinearLayout erase = ViewBindings.findChildViewById(rootView, id);
      if (erase == null) {
        break missingId;
      }

      id = R.id.eraseImage;
      ImageView eraseImage = ViewBindings.findChildViewById(rootView, id);
      if (eraseImage == null) {
        break missingId;
      }

      id = R.id.gestureView;
      GestureFrameLayout gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.loadingModal;
      ConstraintLayout loadingModal = ViewBindings.findChildViewById(rootView, id);
      if (loadingModal == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.magiccut;
      LinearLayout magiccut = ViewBindings.findChildViewById(rootView, id);
      if (magiccut == null) {
        break missingId;
      }

      id = R.id.magiccutImage;
      ImageView magiccutImage = ViewBindings.findChildViewById(rootView, id);
      if (magiccutImage == null) {
        break missingId;
      }

      id = R.id.magicwand;
      LinearLayout magicwand = ViewBindings.findChildViewById(rootView, id);
      if (magicwand == null) {
        break missingId;
      }

      id = R.id.magicwandImage;
      ImageView magicwandImage = ViewBindings.findChildViewById(rootView, id);
      if (magicwandImage == null) {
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

      id = R.id.pleaseWait;
      TextView pleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWait == null) {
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
      ImageView zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout. Any other root passes every
      // lookup and then fails here with ClassCastException.
      return new ActivityPhotoEditBinding((LinearLayout) rootView, back, done, drawView,
          drawViewLayout, erase, eraseImage, gestureView, loadingModal, loadingView, magiccut,
          magiccutImage, magicwand, magicwandImage, manualClearSettingsLayout, photoEditToolbar,
          pleaseWait, redo, strokeBar, textView, undo, zoomButton);
    }
    // Reached only through a break, never after the return. getResourceName turns the numeric id
    // into its package:type/entry name, so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

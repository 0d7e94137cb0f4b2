/*
 * Holds typed references to the pixel-size editing layout: width and height EditTexts, apply and
 * cancel Buttons, and two labels under a ConstraintLayout root. The inflate overloads build the
 * tree and pass it to bind. bind looks up each required child in a fixed order and fails on the
 * first one that is absent, so a returned instance has every field set.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class FragmentSaveSuccessPixelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button pixelApply;

  @NonNull
  public final Button pixelCancel;

  /**
   * This field is not looked up by id. bind stores the root ConstraintLayout here, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout pixelEditSection;

  @NonNull
  public final EditText pixelHeight;

  @NonNull
  public final EditText pixelWidth;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  private FragmentSaveSuccessPixelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button pixelApply, @NonNull Button pixelCancel,
      @NonNull ConstraintLayout pixelEditSection, @NonNull EditText pixelHeight,
      @NonNull EditText pixelWidth, @NonNull TextView textView15, @NonNull TextView textView17) {
    this.rootView = rootView;
    this.pixelApply = pixelApply;
    this.pixelCancel = pixelCancel;
    this.pixelEditSection = pixelEditSection;
    this.pixelHeight = pixelHeight;
    this.pixelWidth = pixelWidth;
    this.textView15 = textView15;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveSuccessPixelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveSuccessPixelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params, while attaching is left
    // to the check below. An attachToParent of true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_save_success_pixel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveSuccessPixelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single throw below. id holds the last
    // id tried, so the message names the first missing view in lookup order. For example, if
    // pixelApply is found but pixelCancel is not, the message ends in id/pixelCancel and the later
    // lookups never run.
    missingId: {
      id = R.id.pixelApply;
      Button pixelApply = ViewBindings.findChildViewById(rootView, id);
      if (pixelApply == null) {
        break missingId;
      }

      id = R.id.pixelCancel;
      Button pixelCancel = ViewBindings.findChildViewById(rootView, id);
      if (pixelCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. This value
      // becomes pixelEditSection.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.pixelHeight;
      EditText pixelHeight = ViewBindings.findChildViewById(rootView, id);
      if (pixelHeight == null) {
        break missingId;
      }

      id = R.id.pixelWidth;
      EditText pixelWidth = ViewBindings.findChildViewById(rootView, id);
      if (pixelWidth == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      return new FragmentSaveSuccessPixelBinding((ConstraintLayout) rootView, pixelApply,
          pixelCancel, root, pixelHeight, pixelWidth, textView15, textView17);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

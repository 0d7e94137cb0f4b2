package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

/**
 * Typed references to the text and two buttons in fragment_low_ram, set once by bind.
 */
public final class FragmentLowRamBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button lowRamCheckAgain;

  @NonNull
  public final TextView lowRamDesc;

  @NonNull
  public final Button lowRamOk;

  private FragmentLowRamBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button lowRamCheckAgain, @NonNull TextView lowRamDesc, @NonNull Button lowRamOk) {
    this.rootView = rootView;
    this.lowRamCheckAgain = lowRamCheckAgain;
    this.lowRamDesc = lowRamDesc;
    this.lowRamOk = lowRamOk;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLowRamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLowRamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_low_ram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLowRamBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.lowRamCheckAgain;
      Button lowRamCheckAgain = (Button) ViewBindings.findChildViewById(rootView, id);
      if (lowRamCheckAgain == null) {
        break missingId;
      }

      id = R.id.lowRamDesc;
      TextView lowRamDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lowRamDesc == null) {
        break missingId;
      }

      id = R.id.lowRamOk;
      Button lowRamOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (lowRamOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentLowRamBinding((ConstraintLayout) rootView, lowRamCheckAgain, lowRamDesc,
          lowRamOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

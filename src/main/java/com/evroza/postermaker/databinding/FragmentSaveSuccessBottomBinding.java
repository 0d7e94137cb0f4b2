/*
 * Wraps the save-success bottom layout, whose root is a LinearLayout, and keeps typed references
 * to that root and to its saveRecycler list. Either inflate overload builds the view tree and
 * hands it to bind, which checks for the required child before building the instance. bind can
 * also be called on a tree that was inflated elsewhere.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class FragmentSaveSuccessBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintLayout3;

  @NonNull
  public final RecyclerView saveRecycler;

  private FragmentSaveSuccessBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout3, @NonNull RecyclerView saveRecycler) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.saveRecycler = saveRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveSuccessBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveSuccessBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params while attaching is left to
    // the check below. An attachToParent of true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_save_success_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveSuccessBottomBinding bind(@NonNull View rootView) {
    // This field is not looked up by id: the root itself is cast and stored as constraintLayout3,
    // so it and rootView are one object. A root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout constraintLayout3 = (LinearLayout) rootView;

    int saveRecyclerId = R.id.saveRecycler;
    RecyclerView saveRecycler = ViewBindings.findChildViewById(rootView, saveRecyclerId);
    // saveRecycler is the only child that must be present. When it is absent, the message carries
    // the full resource name in package:id/saveRecycler form.
    if (saveRecycler == null) {
      String missingId = rootView.getResources().getResourceName(saveRecyclerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentSaveSuccessBottomBinding((LinearLayout) rootView, constraintLayout3,
        saveRecycler);
  }
}

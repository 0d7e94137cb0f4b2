/*
 * Binds the fragment_update layout, a ConstraintLayout root holding two TextViews (updateTitle,
 * updateDesc) and two Buttons (updateOk, updateLater). inflate builds the tree and hands it to
 * bind. bind finds the four children by id and only then creates the binding, so callers get
 * either every reference or an exception.
 */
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

public final class FragmentUpdateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView updateDesc;

  @NonNull
  public final Button updateLater;

  @NonNull
  public final Button updateOk;

  @NonNull
  public final TextView updateTitle;

  private FragmentUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView updateDesc,
      @NonNull Button updateLater, @NonNull Button updateOk, @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.updateDesc = updateDesc;
    this.updateLater = updateLater;
    this.updateOk = updateOk;
    this.updateTitle = updateTitle;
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
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the addView call attaches, and with attachToParent true a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Lookups run in the order updateDesc, updateLater, updateOk, updateTitle. For example, when
    // both TextViews are absent, the error names updateDesc because the check for updateTitle is
    // never reached.
    missingId: {
      id = R.id.updateDesc;
      TextView updateDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateDesc == null) {
        break missingId;
      }

      id = R.id.updateLater;
      Button updateLater = (Button) ViewBindings.findChildViewById(rootView, id);
      if (updateLater == null) {
        break missingId;
      }

      id = R.id.updateOk;
      Button updateOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (updateOk == null) {
        break missingId;
      }

      id = R.id.updateTitle;
      TextView updateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // The root is taken as is and cast, so a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new FragmentUpdateBinding((ConstraintLayout) rootView, updateDesc, updateLater,
          updateOk, updateTitle);
    }
    // getResourceName gives the full package:type/entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

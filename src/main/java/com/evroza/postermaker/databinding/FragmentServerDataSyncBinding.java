/*
 * Binds the server data sync layout, exposing its load_status, textView24 and tryAgain TextViews
 * beneath a ConstraintLayout root. The inflate overloads create the tree and delegate to bind,
 * which requires all three children and throws on the first absent one.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class FragmentServerDataSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is looked up by the resource id load_status, whose form differs from the field
   * name.
   */
  @NonNull
  public final TextView loadStatus;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView tryAgain;

  private FragmentServerDataSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadStatus, @NonNull TextView textView24, @NonNull TextView tryAgain) {
    this.rootView = rootView;
    this.loadStatus = loadStatus;
    this.textView24 = textView24;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerDataSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerDataSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching, so its layout params come from
    // the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_server_data_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerDataSyncBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, break leaves the block with id set to that lookup. Only the first
    // missing view is reported, as the package:id/entry name from getResourceName.
    missingId: {
      id = R.id.load_status;
      TextView loadStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadStatus == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      return new FragmentServerDataSyncBinding((ConstraintLayout) rootView, loadStatus, textView24,
          tryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds module_download_dialog to a holder of its root LinearLayout and three children: the
 * downloadcancel Button, the downloadprogess ProgressBar and textView5. inflate reads the layout
 * resource and passes the root to bind. bind resolves each id in that order and throws on the
 * first one it cannot find.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroza.postermaker.R;

public final class ModuleDownloadDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downloadcancel;

  @NonNull
  public final ProgressBar downloadprogess;

  @NonNull
  public final TextView textView5;

  /**
   * Private; only bind constructs it, after the three lookups succeed.
   */
  private ModuleDownloadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button downloadcancel, @NonNull ProgressBar downloadprogess,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.downloadcancel = downloadcancel;
    this.downloadprogess = downloadprogess;
    this.textView5 = textView5;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned LinearLayout is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned; a non-null parent only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.module_download_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDownloadDialogBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control breaks to the code after this block with id holding the
    // missing resource id.
    missingId: {
      id = R.id.downloadcancel;
      Button downloadcancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (downloadcancel == null) {
        break missingId;
      }

      id = R.id.downloadprogess;
      ProgressBar downloadprogess = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (downloadprogess == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ModuleDownloadDialogBinding((LinearLayout) rootView, downloadcancel,
          downloadprogess, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in order, for example downloadcancel if both it and
    // textView5 are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

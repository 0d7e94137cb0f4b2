/*
 * Binds one audio_select_item row layout. inflate builds the row and bind resolves the download
 * button and its progress bar, the name text, and the pause and play icons with their container.
 * bind fails on the first absent view with a NullPointerException naming it. The root
 * ConstraintLayout is stored twice, as rootView and as constraintLayout3.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class AudioSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root by cast instead of by lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView download;

  /**
   * This class sets no visibility on download, downloadProgress, play or pause, so any switching
   * between them happens in the code holding the binding.
   */
  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView play;

  @NonNull
  public final FrameLayout playControls;

  private AudioSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView download,
      @NonNull ProgressBar downloadProgress, @NonNull TextView name, @NonNull ImageView pause,
      @NonNull ImageView play, @NonNull FrameLayout playControls) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.download = download;
    this.downloadProgress = downloadProgress;
    this.name = name;
    this.pause = pause;
    this.play = play;
    this.playControls = playControls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the row itself. parent only supplies layout params.
    View root = inflater.inflate(R.layout.audio_select_item, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSelectItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any lookup that returns null breaks here past the return, so the throw below runs.
    missingId: {
      // Taken by cast rather than looked up, so it needs no null check. A root that is not a
      // ConstraintLayout fails here with a ClassCastException before any lookup.
      ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView;

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // playControls is checked last, so it is named only when every earlier view was found.
      id = R.id.playControls;
      FrameLayout playControls = ViewBindings.findChildViewById(rootView, id);
      if (playControls == null) {
        break missingId;
      }

      return new AudioSelectItemBinding((ConstraintLayout) rootView, constraintLayout3, download,
          downloadProgress, name, pause, play, playControls);
    }
    // Reads like "com.evroza.postermaker:id/playControls", in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

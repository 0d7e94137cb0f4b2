/*
 * Binds the alayout_exoplayer_control_view layout, a ConstraintLayout holding ExoPlayer-style
 * controls: play and pause buttons, position and duration labels, a go-live label, a
 * DefaultTimeBar from the ExoPlayer UI library, a time container and two barriers. bind resolves
 * the nine children in declaration order, casting each to its declared type, and returns the
 * binding only when all are found. A missing child ends binding with a NullPointerException that
 * names the resource. The inflate overloads share one path through bind, so attaching to a parent
 * never skips the lookups.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.evroza.postermaker.R;

public final class AlayoutExoplayerControlViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, a helper that positions other views and draws nothing itself; it
   * still counts as a required child for bind.
   */
  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final TextView exoDuration;

  /**
   * Typed as AppCompatTextView rather than TextView, so the layout must declare a view of that
   * class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatTextView exoGoLive;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * The ExoPlayer DefaultTimeBar; the cast in bind fails if the layout uses another widget for
   * this ID.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final LinearLayout videoTimeContainer;

  private AlayoutExoplayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLeft, @NonNull Barrier barrierRight, @NonNull TextView exoDuration,
      @NonNull AppCompatTextView exoGoLive, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull LinearLayout videoTimeContainer) {
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.barrierRight = barrierRight;
    this.exoDuration = exoDuration;
    this.exoGoLive = exoGoLive;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.videoTimeContainer = videoTimeContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlayoutExoplayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlayoutExoplayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is this layout's root because attachToRoot is false; a non-null parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.alayout_exoplayer_control_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlayoutExoplayerControlViewBinding bind(@NonNull View rootView) {
    int id;
    // All failure paths leave this block with id still holding the ID that was searched for last,
    // which is the missing one.
    missingId: {
      // The barriers are checked first, so a layout missing both a barrier and a later button
      // reports the barrier.
      id = R.id.barrier_left;
      Barrier barrierLeft = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.barrier_right;
      Barrier barrierRight = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_go_live;
      // Exactly the kind of cast described on the field: a plain TextView under this ID passes the
      // null check but fails here.
      AppCompatTextView exoGoLive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (exoGoLive == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      // This ID is camelCase while most IDs here use underscores; the field names are camelCase in
      // every case.
      id = R.id.videoTimeContainer;
      LinearLayout videoTimeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoTimeContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children are found, so a root of
      // the wrong type throws only once every lookup has passed.
      return new AlayoutExoplayerControlViewBinding((ConstraintLayout) rootView, barrierLeft,
          barrierRight, exoDuration, exoGoLive, exoPause, exoPlay, exoPosition, exoProgress,
          videoTimeContainer);
    }
    // Turns the numeric ID into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
